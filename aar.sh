#!/bin/bash
# Run by Maven at generate-sources, after dependency:build-classpath wrote target/aars.txt (AARs in class path order).
# Unpacks each AAR, puts its classes on the class path (target/classes), runs aapt once over app + AAR res.
set -euo pipefail
T=target PKG=com.lantalix.guardian.authenticator APP_ID=com.bsa.itu.prod
mkdir -p $T/aar $T/classes $T/r $T/test-classes/com/android/tools
res=(-S src/main/res) pkgs=
for f in $(tr : ' ' < $T/aars.txt); do
  d=$T/aar/$(basename $f .aar); unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    # aapt2-isms -> aapt v1: <id name=..>, framework attrs re-declared with a format, forward @id refs;
    # android:lStar (API 31, unknown to this framework-res) becomes a local attr of the same R field name
    find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's#"@id/#"@+id/#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
    res+=(-S $d/res); pkgs+=:$(grep -o '[[:space:]]package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  fi
done
sed "s/package=\"$PKG\"/package=\"$APP_ID\"/" src/main/AndroidManifest.xml > $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M $T/AndroidManifest.xml "${res[@]}" --custom-package $PKG --extra-packages ${pkgs#:} -J $T/r -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/r -name R.java)
printf '%s\n' "android_merged_manifest=$PWD/$T/AndroidManifest.xml" "android_resource_apk=$PWD/$T/resources.ap_" \
  "android_merged_assets=$PWD/src/main/assets" "android_custom_package=$PKG" > $T/test-classes/com/android/tools/test_config.properties
