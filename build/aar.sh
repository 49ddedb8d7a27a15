#!/bin/bash
# Unpacks the AARs that Maven copied to $1/aars (their classes into the class path, Robolectric's
# test AARs into the test class path) and compiles the app's resources with theirs through aapt:
# R.java for every package into $2, the resource table into $1/resources.ap_.
set -euo pipefail
target=$1 gen=$2
mkdir -p "$target/classes" "$target/test-classes" "$gen"
res=(-S src/main/res) packages=de.rentanor
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$target/aar/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  case $name in androidx.*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
  done
  if [[ $out == "$target/classes" && -d $dir/res && -n $(ls -A "$dir/res") ]]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -J "$gen" \
  -F "$target/resources.ap_" --extra-packages "$packages"
