#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project's root, after the AARs are copied to target/aar:
# unpacks each AAR, puts its classes into target/classes, and runs Debian's aapt once for the app
# and every AAR package, giving R for all of them in target/generated-sources/r and the compiled
# resources in target/resources.ap_. $1 is the framework-res.apk to link against.
set -e
res=''
pkgs=''
cd target/aar
for a in *.aar; do
  n=${a%.aar}
  rm -rf "$n"
  unzip -qo "$a" -d "$n"
  for j in "$n"/classes.jar "$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d ../classes -x 'META-INF/*'; fi
  done
  if [ -d "$n/res" ]; then
    # aapt 1 wants <item type="id" name="x"/> where some AARs write <id name="x"/>.
    find "$n/res" -path '*values*' -name '*.xml' \
      -exec sed -i -E 's#<id name=("[^"]*")[^/>]*/>#<item type="id" name=\1/>#g' {} +
    res="$res -S target/aar/$n/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$n/AndroidManifest.xml" | cut -d'"' -f2)"
  fi
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M src/main/AndroidManifest.xml -I "$1" -S src/main/res $res \
  -J target/generated-sources/r -F target/resources.ap_
