#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every
# resolved .aar (transitives and test scope included) into target/aar/.
# 1. unzips each .aar into target/aar/<name>/ and its classes.jar content into target/classes
# 2. aapt: R.java for the app and every library package (target/generated-sources/r)
#    + compiled resources (target/app.ap_)
# 3. writes com/android/tools/test_config.properties (Robolectric binary resources) into target/test-classes
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

res=(-S src/main/res) pkgs=()
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  # aapt v1 can't read three aapt2-isms: <id name=..>, format= on android: attrs in a styleable,
  # and forward @id/ references in layouts
  find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name="/<item type="id" name="/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/app.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ss.London_Breeze
PROPS
