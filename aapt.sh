#!/bin/bash
# Runs in generate-sources (after dependency:copy-dependencies put every AAR in target/aar).
# 1) unzips each AAR, 2) puts its classes.jar (and libs/*.jar) into target/classes,
# 3) aapt1 links app res + all library res into target/resources.ap_ and R.java for every package,
# 4) compiles the R classes into target/classes, 5) writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
BASE=$PWD; T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk
# copy-dependencies never deletes stale AARs (after a version change): drop them when done, it re-copies next build
trap 'rm -rf "$T/aar"' EXIT
rm -rf "$T/aar-x" "$T/r-src"; mkdir -p "$T/aar-x" "$T/r-src" "$T/classes" "$T/test-classes/com/android/tools"
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 quirks: no <id name=..> tag (use <item type="id">); no format= on re-declared android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    # aapt1 rejects forward references @id/x to an id declared later in the same layout: make them @+id/x
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I "$FW" --extra-packages "$EXTRA" -J "$T/r-src" -F "$T/resources.ap_"
# javac inlines R's ids into the app's classes: drop them so Maven compiles them again against this R
rm -rf "$T/classes/com/privarix"
find "$T/r-src" -name '*.java' > "$T/r-src/files.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$T/r-src/files.txt"
ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$T/assets; mkdir -p "$ASSETS"; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
PROPS
echo "aapt.sh: ${#PKGS[@]} library packages with resources"
