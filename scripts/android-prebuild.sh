#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources). Input: the .aar files that
# maven-dependency-plugin copied to target/aar/{main,test}.
#  1. unpacks each AAR to target/aars/<name>/ (test ones to target/test-aars/<name>/)
#  2. extracts each AAR's classes.jar and libs/*.jar into target/classes (test: target/test-classes),
#     which Maven already puts on the compile and test class paths
#  3. runs Debian's aapt over src/main/res plus every main AAR's res/:
#       target/generated-sources/r       R.java for the app package and each AAR package
#       target/android/resources.ap_     binary resource APK that Robolectric loads
# usage: android-prebuild.sh <basedir> <build-dir> <framework-res.apk> <jar-tool>
set -euo pipefail
base=$1; build=$2; fw=$3; jar=$4
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$fw" ]; then
  echo "android-prebuild: aapt or $fw missing, running scripts/setup-android-tools.sh" >&2
  bash "$base/scripts/setup-android-tools.sh"
fi

unpack() { # <aar-dir> <unpack-root> <classes-dir> [<aar-dir-to-skip>]
  local src=$1 root=$2 classes=$3 skip=${4:-} aar name dir j
  mkdir -p "$root" "$classes"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ -n "$skip" ] && [ -e "$skip/$name.aar" ] && continue
    dir=$root/$name
    if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && "$jar" xf "$aar")
      touch "$dir/.stamp"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$classes" && "$jar" xf "$j")
    done
    rm -rf "$classes/META-INF"
  done
}
unpack "$build/aar/main" "$build/aars" "$build/classes"
unpack "$build/aar/test" "$build/test-aars" "$build/test-classes" "$build/aar/main"

gen=$build/generated-sources/r
out=$build/android
rm -rf "$gen"; mkdir -p "$gen" "$out"
res_args=(-S "$base/src/main/res")
pkgs=()
for dir in "$build"/aars/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$fw" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$out/resources.ap_"
echo "android-prebuild: $(find "$gen" -name R.java | wc -l) R.java files; resource apk $out/resources.ap_"
