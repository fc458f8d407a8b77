# Unpacks the AARs that Maven copied to target/aar, puts their classes beside the app's, and has
# aapt generate the R classes and the resource table that Robolectric reads.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=""; pkgs=""
for aar in $T/aar/*.aar; do
  n=$(basename $aar .aar)
  rm -rf $T/aar/$n; mkdir -p $T/aar/$n
  unzip -qo $aar classes.jar AndroidManifest.xml 'res/*' -d $T/aar/$n 2>/dev/null || true
  unzip -qo $T/aar/$n/classes.jar -d $T/classes
  if [ -d $T/aar/$n/res ] && [ -n "$(ls $T/aar/$n/res)" ]; then
    res="$res -S $T/aar/$n/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' $T/aar/$n/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "${pkgs#:}" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.talsavel.youzy.jg01
P
