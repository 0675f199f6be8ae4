#!/usr/bin/env bash
# Unpacks every AAR onto the class paths and links the resources with Debian's aapt2:
# R for the app and for each library package, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
links=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  out=$T/classes
  case "$aar" in */androidx/test/*) out=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    rm -rf $T/aar/jar && unzip -qo "$jar" -d $T/aar/jar
    for m in $T/aar/jar/META-INF/*.kotlin_module; do [ -f "$m" ] && mv "$m" "$T/aar/jar/META-INF/$name.kotlin_module"; done
    cp -r $T/aar/jar/. $out/
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir.zip"
    links+=(-R "$dir.zip")
  fi
done
aapt2 compile --dir src/main/res -o $T/app.zip
aapt2 link -o $T/app.ap_ --manifest src/main/AndroidManifest.xml -I $FW \
  --java $T/generated-sources/r --non-final-ids --output-text-symbols $T/R.txt \
  --auto-add-overlay "${links[@]}" -R $T/app.zip
# An R per library package, holding only the symbols of that library's R.txt, with the app's values.
for dir in $T/aar/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$pkg" = com.calnobex.english ] && continue
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  sort -k2,2 -s "$dir/R.txt" | awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); v[k] = $0; next }
    !(($2 " " $3) in v) { next }
    $2 != type { if (type) print "  }"; type = $2; print "  public static final class " type " {" }
    { print "    public static " $1 " " $3 " = " v[$2 " " $3] ";" }
    BEGIN { print "package " pkg ";\npublic final class R {" }
    END { if (type) print "  }"; print "}" }' $T/R.txt - > "$T/generated-sources/r/${pkg//.//}/R.java"
done
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.calnobex.english\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
