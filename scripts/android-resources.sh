#!/usr/bin/env bash
# Android resources for the Maven build (called by the pom in generate-sources):
# unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes,
# links the app's and the AARs' resources with Debian's aapt (R classes for every package,
# target/app.ap_ for Robolectric) and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
T=$base/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# AARs built against the old support library, rewritten to AndroidX by the jetifier
JETIFY="refresh-layout-kernel refresh-header-radar refresh-footer-ball arouter-api"
# packages whose R the app's code names
APP_PACKAGES=com.zalrerex.cloudlive.classiclive:com.zalrerex.cloudlive.lifelive:com.zalrerex.cloudlive.newclassiclive:com.zalrerex.cloudlive.rtclive:com.zalrerex.comon_ui:com.zalrerex.appupdater:com.zalrerex.widget

rm -rf "$T/aar-x" "$T/aar-classes" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aar-classes" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=$APP_PACKAGES
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  for j in $JETIFY; do
    case "$(basename "$aar")" in
      $j-*) rm -f "$T/jetified-$j.aar"
            java -cp "$T/jetifier/*" scripts/Jetify.java "$aar" "$T/jetified-$j.aar" 2>/dev/null
            [ -f "$T/jetified-$j.aar" ] && aar=$T/jetified-$j.aar ;;
    esac
  done
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null || true; }
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs=$pkgs:$pkg
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # this aapt takes ids in values only as <item type="id">, and no format on a framework attr
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res+=(-S "$d/res")
  fi
done

java -cp "$T/jetifier/*" scripts/Jetify.java "$T/processor/arouter-compiler.jar" "$T/processor/arouter-compiler-x.jar" 2>/dev/null
if [ -f "$T/processor/arouter-compiler-x.jar" ]; then mv "$T/processor/arouter-compiler-x.jar" "$T/processor/arouter-compiler.jar"; fi

cp -r "$T/aar-classes/." "$T/classes/"
echo "$pkgs" > "$T/aar-packages.txt"

aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -I "$FRAMEWORK" --extra-packages "$pkgs" -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.zalrerex.cloudlive
PROPS
