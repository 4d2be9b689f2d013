#!/usr/bin/env bash
# Build step (called by pom.xml in generate-sources): puts each AAR's classes on the class path and makes R
# for the app and every library with Debian's aapt, in one id space, plus the binary resources for Robolectric.
set -euo pipefail
target="$1"; root="$2"
out="$target/android"; rm -rf "$out"; mkdir -p "$out/aar" "$out/res" "$out/gen"
unpack() { # $1 folder of AARs, $2 class output
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$out/aar/$name"
    [ -d "$dir" ] && continue
    mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true)
    [ -f "$dir/classes.jar" ] && (mkdir -p "$2" && cd "$2" && unzip -qo "$dir/classes.jar")
  done
}
unpack "$target/aar-main" "$target/classes"
main=$(ls "$out/aar")
unpack "$target/aar-test" "$target/test-classes"
args=(); packages=()
for name in $main; do
  dir="$out/aar/$name"
  [ -d "$dir/res" ] || continue
  res="$out/res/$name"; cp -r "$dir/res" "$res"
  find "$res" -maxdepth 1 -type d -name '*-v[0-9]*' | while read -r q; do
    v=$(echo "$q" | sed -E 's/.*-v([0-9]+).*/\1/'); [ "$v" -ge 30 ] && rm -rf "$q"; true; done
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
  args+=(-S "$res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/gen" --extra-packages "$extra" -F "$out/resources.ap_"
