#!/usr/bin/env bash
# Unpacks each AAR: its classes (and libs/*.jar) into target/classes, the rest (res/, R.txt, manifest) into target/aars/<name>.
set -euo pipefail
target="$1"
rm -rf "$target/aars"
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
done
rm -f "$target"/classes/META-INF/MANIFEST.MF "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA
# androidx.test:monitor's Kotlin module file is in a format Kotlin 1.7 cannot read (none of its Kotlin functions is used)
rm -f "$target"/classes/META-INF/*test-monitor*.kotlin_module
# the swipe layout and transitionseverywhere are built on the old support library: point them at the androidx classes
python3 "$(dirname "$0")/jetify.py" "$target/classes/com/daimajia"
python3 "$(dirname "$0")/jetify.py" "$target/classes/com/transitionseverywhere"
# aapt v1 reads an id declaration only in the <item type="id"> form
sed -i 's/<id name=/<item type="id" name=/' "$target"/aars/*/res/values*/*.xml
exit 0
