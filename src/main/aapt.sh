#!/bin/bash
# Run by the build in generate-sources: unpacks the support library's AARs (their
# classes into target/classes) and makes R and target/resources.ap_ with Debian's aapt.
set -e
cd target
mkdir -p classes generated-sources/r
res=
packages=
for aar in aar/*.aar; do
	dir=${aar%.aar}
	mkdir -p $dir
	(cd $dir && jar xf ../$(basename $aar))
	(cd classes && jar xf ../$dir/classes.jar)
	if [ -d $dir/res ]; then
		res="$res -S $dir/res"
	fi
	packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
	--extra-packages ${packages#:} -I /usr/share/android-framework-res/framework-res.apk \
	-J generated-sources/r -F resources.ap_
