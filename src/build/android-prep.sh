#!/bin/sh
# Called by exec-maven-plugin in generate-sources (see pom.xml). POSIX sh + unzip + aapt only,
# nothing architecture specific.
#   $1 basedir  $2 build dir  $3 app package  $4 framework-res.apk (aapt -I)
# Inputs written earlier by maven-dependency-plugin:build-classpath (declaration order):
#   target/aar/main.classpath  AARs of scope compile+runtime
#   target/aar/test.classpath  AARs of scope test (Robolectric's androidx.test:monitor etc.)
set -eu
BASE=$1; OUT=$2; PKG=$3; FRAMEWORK=$4
AAR=$OUT/aar
GEN=$OUT/generated-sources/aapt
CFG=$OUT/generated-test-resources/robolectric/com/android/tools
APK=$OUT/resources.ap_

# classes/ and test-classes/ are wiped too: library classes are re-extracted below, and because R.java is
# regenerated on every run both compilers rebuild everything anyway (no stale classes after a dependency change).
rm -rf "$AAR/main" "$AAR/test" "$GEN" "$APK" "$OUT/classes" "$OUT/test-classes"
mkdir -p "$AAR/main" "$AAR/test" "$GEN" "$CFG" "$OUT/classes" "$OUT/test-classes"

res_args=""; asset_args=""; pkgs=""

# AAR res/ is written for aapt2. Rewrite what aapt v1 (Android 10, -I API-29 framework-res) rejects:
#  <id name="x"/>                          -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#  <attr format="..." name="android:x"/>   -> <attr name="android:x"/>    ("Attribute android:x has already been defined")
#  "@id/x" forward refs in layout/xml/...  -> "@+id/x"                   ("No resource found that matches the given name")
#  res/*-v30 ... *-v99 directories         -> deleted                   (@android:color/system_* etc. unknown to API 29)
#  <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction"> ("Fraction types not allowed")
normalize_res() {
  # configurations for API >= 30 may reference framework resources that the API-29 framework-res lacks
  for q in $(ls "$1" | grep -E -- '-v(3[0-9]|[4-9][0-9])$' || true); do rm -rf "${1:?}/$q"; done
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
           -e '/<attr [^>]*name="android:/s# format="[^"]*"##' \
           -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p*\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$f"
  done
  for f in "$1"/*/*.xml; do
    case "$f" in */values*/*) continue ;; esac
    [ -f "$f" ] && sed -i 's#"@id/#"@+id/#g' "$f"
  done
}

# unpack <classpath-file> <unpack-dir> <class-output-dir> <collect-res: yes|no>
unpack() {
  [ -s "$1" ] || return 0
  n=0
  for aar in $(tr ':' ' ' < "$1"); do
    n=$((n + 1))
    d=$2/$(printf '%03d' $n)-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    # classes.jar (+ any bundled libs/*.jar) straight into the output dir that is already on the class path
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$3"
    done
    [ "$4" = yes ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      normalize_res "$d/res"
      res_args="$res_args -S $d/res"
    fi
    if [ -d "$d/assets" ]; then asset_args="$asset_args -A $d/assets"; fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$PKG:$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs${pkgs:+:}$p" ;; esac
  done
}
unpack "$AAR/main.classpath" "$AAR/main" "$OUT/classes" yes
unpack "$AAR/test.classpath" "$AAR/test" "$OUT/test-classes" no

app_assets=""; [ -d "$BASE/src/main/assets" ] && app_assets="-A $BASE/src/main/assets"

# App res first = highest priority, then the libraries in declaration order (aapt: first -S wins).
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" $res_args \
  $app_assets $asset_args \
  --extra-packages "$pkgs" \
  -J "$GEN" \
  -F "$APK"

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
echo "android-prep: $(echo "$pkgs" | tr ':' '\n' | wc -l) library R packages, $(ls "$AAR/main" | wc -l) main AARs, $(ls "$AAR/test" | wc -l) test AARs"
