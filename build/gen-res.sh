#!/usr/bin/env bash
# Links the app's manifest and resources with the libraries' (Debian's aapt2 against framework-res.apk, API 29)
# and writes the R classes and Robolectric's test_config.properties.
# Usage: gen-res.sh <unpacked aars dir> <project root> <app target dir>
set -euo pipefail
aars=$1; root=$2; target=$3
framework=/usr/share/android-framework-res/framework-res.apk
work="$target/res-work"; gen="$target/generated-sources/r"; conf="$target/test-config/com/android/tools"
mkdir -p "$work/lib" "$gen" "$conf"
libs=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  zip="$work/lib/$name.zip"
  [ -f "$zip" ] && [ "$zip" -nt "$dir" ] || aapt2 compile --dir "$dir/res" -o "$zip"
  libs+=(-R "$zip")
done
rm -f "$work/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$work/app.zip"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt2 link -o "$work/resources.ap_" -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  --auto-add-overlay --warn-manifest-validation "${libs[@]}" -R "$work/app.zip" "${assets[@]}" --output-text-symbols "$work/R.txt"

# writes R for package $1 from the final R.txt, keeping only the symbols listed in $2 (all when empty)
write_r() {
  local pkg=$1 filter=${2:-}
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" -v filter="$filter" '
    BEGIN { if (filter != "") while ((getline l < filter) > 0) { split(l, f, " "); keep[f[2] " " f[3]] = 1 } }
    {
      type = $2; name = $3
      if (filter != "" && !((type " " name) in keep)) next
      if ($1 == "int[]") { v = $0; sub(/^[^{]*\{/, "", v); sub(/\}.*$/, "", v); d = "public static final int[] " name " = {" v "};" }
      else d = "public static final int " name " = " $4 ";"
      body[type] = body[type] "    " d "\n"
    }
    END {
      print "package " pkg ";"; print "public final class R {"
      for (t in body) { print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
      print "}"
    }' "$work/R.txt" > "$gen/${pkg//.//}/R.java"
}
for pkg in com.torrerix.bus com.obraren.game.base com.valmefen.dong; do write_r "$pkg"; done
for dir in "$aars"/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  write_r "$pkg" "$dir/R.txt"
done
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=com.torrerix.bus
PROPS
