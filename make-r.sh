# Run by Maven in generate-sources: unpacks the AARs that it copied to target/aars, puts their
# classes in target/classes and makes R and the resources (target/resources.ap_) with Debian's aapt.
set -e
t=target res= pkgs=
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a -d $d && rm $a
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  if [ -d $d/res ]; then
    sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' $d/res/values*/*.xml 2>/dev/null || true
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages ${pkgs#:} -J $t/generated-sources/r -F $t/resources.ap_
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
