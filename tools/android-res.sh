#!/usr/bin/env bash
# generate-sources step (exec-maven-plugin), after maven-dependency-plugin copied the AARs to target/aar/<scope>/.
# Usage: android-res.sh <app package> <extra R packages, colon separated> [<source list>|all]
#  0. links the source files that the list names (a file or folder a line, relative to the repo root; a line
#     "!path" leaves that path out) into target/listed/<package path>, the one source root both compilers read; "all" takes
#     every file under src/main/java and stubs/. The decompiled R$*.java tables are always left out.
#  1. classes.jar (+ libs/*.jar) of compile/runtime AARs -> target/classes, of test AARs -> target/test-classes
#  2. aapt 1 (Debian's aapt 10) compiles src/main/res + every AAR's res/ against framework-res (API 29) into
#     target/robolectric/resources.ap_ (binary manifest, resources.arsc, binary XML: Robolectric's binary mode)
#     and writes R.java for the app, the extra packages and every AAR package with resources.
set -euo pipefail
APP_PKG=$1; EXTRA_PKGS=${2:-}; LIST=${3:-sources.txt}; T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FRAMEWORK ] ||
  { echo "android-res.sh: run apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
shopt -s nullglob
rm -rf $T/listed; mkdir -p $T/listed
if [ "$LIST" = all ]; then take=(src/main/java); [ -d stubs ] && take+=(stubs); else mapfile -t take < <(sed -n 's/^\([^#!].*[^ ]\) *$/\1/p' "$LIST"); fi
mapfile -t skip < <([ -f sources.txt ] && sed -n 's/^!\(.*[^ ]\) *$/\1/p' sources.txt)
[ ${#take[@]} -eq 0 ] || find "${take[@]}" -type f \( -name '*.java' -o -name '*.kt' \) ! -name 'R$*' | sort -u | while read -r f; do
  for x in "${skip[@]}"; do case $f in "$x"|"$x"/*) continue 2;; esac; done
  g=${f#src/main/java/}; g=${g#stubs/server/}; g=${g#stubs/}    # kotlinc finds Java classes by package folders
  mkdir -p "$T/listed/$(dirname "$g")"; ln -s "$PWD/$f" "$T/listed/$g"
done
echo "android-res.sh: $(find $T/listed -type l | wc -l) source files from $LIST"
explode() { # <aar> <classes dir>: unzip the AAR next to itself, its jars into <classes dir>, fix res/ for aapt 1
  local d=${1%.aar}
  rm -rf "$d"; unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$2"; done
  # AAR res/ is written for aapt2. aapt 1 wants <item type="id"> not <id>, no format= on android: attrs
  # inside <declare-styleable>, and no forward reference @id/x before @+id/x (material's layouts).
  for v in "$d"/res/values*/*.xml; do
    perl -pi -e 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g;
                 s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' "$v"; done
  for x in "$d"/res/*/*.xml; do case $x in */values*) ;; *) perl -pi -e 's/"\@id\//"\@+id\//g' "$x";; esac; done
  echo "$d"
}
mkdir -p $T/classes $T/test-classes $T/robolectric
res=(-S src/main/res); pkgs=$EXTRA_PKGS           # first -S wins, so the app's res override the AARs'
for a in $T/aar/compile/*.aar $T/aar/runtime/*.aar; do
  d=$(explode "$a" $T/classes)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
for a in $T/aar/test/*.aar; do explode "$a" $T/test-classes >/dev/null; done   # androidx.test:monitor etc.
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $FRAMEWORK \
  --extra-packages "${pkgs#:}" -J $T/generated-sources/r -F $T/robolectric/resources.ap_
echo "android-res.sh: $(( ${#res[@]} / 2 )) res dirs; R classes for $APP_PKG:${pkgs#:}"
