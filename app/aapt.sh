#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt v1: R.java for the app and for each library package
# (target/generated-sources/r), the resource package target/resources.ap_ (with assets), and the
# test_config.properties that Robolectric reads to find them.
set -euo pipefail
main="$1"; aars="$2"; target="$3"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
libres=(); pkgs=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && libres+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" \
  -S "$main/res" "${libres[@]}" -A "$main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dorsaro.phoneaddiction.yourslice
PROPS
