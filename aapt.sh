#!/bin/bash
# Run by exec-maven-plugin in generate-sources. Maven copied the AARs to target/aar/<scope>/.
# Unpacks each, puts its classes on the class path (target/classes, or target/test-classes for
# test-scoped AARs), then runs aapt once over the app's and the libraries' res/ to make
# R.java for the app and every library package (same ids) plus the resource APK Robolectric loads.
set -euo pipefail
res=(-S src/main/res) pkgs=()
for aar in target/aar/*/*.aar; do
  dir=${aar%.aar}; rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  case $aar in target/aar/test/*) out=target/test-classes ;; *) out=target/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  [ "$out" = target/classes ] || continue
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
