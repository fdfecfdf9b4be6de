#!/bin/sh
# Run by Maven at generate-sources: Debian's aapt compiles src/main/res into R.java and an APK,
# Robolectric is told where they are, and the classes of the AARs that Maven copied to target/aar
# are unpacked onto the class path of their scope.
set -e
cd "$(dirname "$0")"
top=$PWD
mkdir -p target/generated-sources/r target/classes target/test-classes/com/android/tools target/aar
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/uscalender2016.apk
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/uscalender2016.apk
android_custom_package=com.gartator.uscalender2016
PROPERTIES
for aar in target/aar/*/*.aar; do
  [ -e "$aar" ] || continue
  case "$aar" in target/aar/test/*) classes=target/test-classes ;; *) classes=target/classes ;; esac
  unzip -qo "$aar" classes.jar -d target/aar/unpacked
  (cd "$classes" && jar xf "$top/target/aar/unpacked/classes.jar")
done
