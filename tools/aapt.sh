#!/bin/bash
# Called by maven-antrun-plugin in generate-sources: the part of an Android build that Maven lacks.
# In:  src/main/res, src/main/AndroidManifest.xml, src/main/java/com/alneza/anchor/R.java (hand-written ids),
#      target/aar-files/*.aar (copied there by maven-dependency-plugin).
# Out: target/classes (each AAR's classes), target/resources.ap_ (the resource APK Robolectric loads),
#      target/generated-sources/aapt (com.zt.commonlib.R and one R per AAR package; the app keeps its own R).
set -euo pipefail
export LC_ALL=C
BASE=$1; TARGET=$2; FRAMEWORK=$3
APP_PKG=com.alneza.anchor
ALL_R_PKGS="com.zt.commonlib"   # the project's own library: its R holds every symbol
GEN=$TARGET/generated-sources/aapt
HAND_R=$BASE/src/main/java/${APP_PKG//.//}/R.java

# AARs still built on the support library are jetified first (SmartRefreshLayout 2.x).
for f in "$TARGET"/aar-files/io.github.scwang90.*.aar; do
  [ -f "$f" ] || continue
  java -cp "$JETIFIER_CLASSPATH" "$BASE/tools/Jetify.java" "$f" "$f.x"
  if [ -f "$f.x" ]; then mv "$f.x" "$f"; fi   # no output: nothing left to rewrite
done
# Unzip each AAR and its classes.jar (+ libs/*.jar) into target/classes.
rm -rf "$TARGET/aars"; mkdir -p "$TARGET/aars" "$TARGET/classes"
for f in "$TARGET"/aar-files/*.aar; do
  d=$TARGET/aars/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$TARGET/classes"
  done
done
rm -f "$TARGET/classes/META-INF/MANIFEST.MF"
# Qualifiers for API 30+ name framework resources that API 29's framework-res lacks: drop them.
find "$TARGET"/aars/*/res -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +

# Every id of the hand-written R, as aapt2's --stable-ids wants it (style names take their dots back).
awk -v pkg=$APP_PKG '/static final class/ { t = $5 }
  /public static int/ { n = $4; v = $6; sub(/;.*/, "", v); if (t == "style") gsub(/_/, ".", n)
                        printf "%s:%s/%s = 0x%08x\n", pkg, t, n, v }' "$HAND_R" > "$TARGET/stable-ids.txt"

rm -rf "$TARGET/flat" "$GEN"; mkdir -p "$TARGET/flat" "$GEN"
R_ARGS=()
for d in "$TARGET"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$TARGET/flat/$(basename "$d").zip
    aapt2 compile --dir "$d/res" -o "$z"
    R_ARGS+=(-R "$z")
  fi
done
if [ -d "$BASE/src/main/res" ]; then
  aapt2 compile --dir "$BASE/src/main/res" -o "$TARGET/flat/app.zip"
  R_ARGS+=(-R "$TARGET/flat/app.zip")
fi
A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")
aapt2 link -o "$TARGET/resources.ap_" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${R_ARGS[@]}" "${A_ARGS[@]}" --auto-add-overlay --no-version-vectors --non-final-ids \
  --stable-ids "$TARGET/stable-ids.txt" --java "$GEN" --output-text-symbols "$TARGET/R.txt"

# One R per AAR package holding that AAR's symbols (its R.txt) with the linked ids, as the Android Gradle plugin does.
gen_r() {  # gen_r PACKAGE R_TXT_OF_SYMBOLS_TO_KEEP   (values from $TARGET/R.txt)
  local out=$GEN/${1//.//}/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$1" '
    FNR == NR { keep[$2 " " $3] = 1; next }
    !(($2 " " $3) in keep) { next }
    { if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      print "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " v ";" }
    BEGIN { print "package " pkg ";\n\npublic final class R {" }
    END { if (type != "") print "  }"; print "}" }' "$2" <(sort -k2,2 -s "$TARGET/R.txt") > "$out"
}
for p in $ALL_R_PKGS; do gen_r "$p" "$TARGET/R.txt"; done
for d in "$TARGET"/aars/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && gen_r "$p" "$d/R.txt"
done

# The app keeps its hand-written R: fail if the linker gave any resource that it names another id.
bad=$(awk 'FNR == NR { if ($1 == "int") v[$2 "/" $3] = $4; next }
  /static final class/ { t = $5 }
  /public static int/ { n = $4; x = $6; sub(/;.*/, "", x); if ((t "/" n) in v && tolower(v[t "/" n]) != sprintf("0x%08x", x)) print t "/" n, x, v[t "/" n] }' \
  "$TARGET/R.txt" "$HAND_R")
if [ -n "$bad" ]; then echo "aapt.sh: ids differ from the hand-written R (name, R.java, linked):"; echo "$bad"; exit 1; fi
rm -f "$GEN/${APP_PKG//.//}/R.java"
