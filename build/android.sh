#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, phase generate-sources).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}   $3 = app package (Gradle's namespace)
# In:  build/compile-list.txt  (which sources under src/main/java to compile)
#      target/aar/*.aar        (compile+runtime AARs, copied there by maven-dependency-plugin)
#      target/test-aar/*.aar   (test-only AARs, e.g. androidx.test:monitor from Robolectric)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Out: target/staged-src                    <- the listed sources: the project's source directory
#      target/classes, target/test-classes  <- every AAR's classes.jar and libs/*.jar, unpacked
#      target/generated-sources/r/**/R.java <- app package + every library package that has resources
#      target/android/AndroidManifest.xml   <- app manifest + package= + <uses-sdk> (Robolectric reads it)
#      target/android/resources.ap_         <- compiled resources + binary manifest (Robolectric loads it)
set -euo pipefail
base=$1 target=$2 app_package=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
min_sdk=${ANDROID_MIN_SDK:-21} target_sdk=${ANDROID_TARGET_SDK:-35}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

out=$target/android gen=$target/generated-sources/r aars=$target/android/aars
rm -rf "$out" "$gen"; mkdir -p "$out" "$gen" "$aars" "$target/classes" "$target/test-classes"

# 0. copy the sources listed in build/compile-list.txt (bash globs, ** = any depth; a directory
#    means all of it) to target/staged-src: javac and kotlinc see no other source of src/main/java
staged=$target/staged-src
rm -rf "$staged"; mkdir -p "$staged"
(
  cd "$base/src/main/java"
  shopt -s globstar nullglob
  { grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*$' "$base/build/compile-list.txt" || true; } | while read -r pattern; do
    matched=0
    for f in $pattern; do
      if [ -f "$f" ]; then cp --parents "$f" "$staged/"; matched=1
      elif [ -d "$f" ] && [ "$f" = "${pattern%/}" ]; then cp -r --parents "$f" "$staged/"; matched=1; fi
    done
    if [ $matched = 0 ]; then echo "compile-list.txt: nothing matches $pattern" >&2; fi
  done
)

# 1. unpack AARs; their jars go into the output dirs, which are on the compile/test class paths
unpack() {  # $1 = dir of .aar files, $2 = classes dir
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    d=$aars/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/test-aar" "$target/test-classes"

# 2. res/ is written for aapt2 (AARs surely, the app maybe); make copies acceptable to aapt (v1):
#    <id name="x"/> -> <item type="id" name="x"/>;  <attr name="android:x" format=".."/> -> no format
cp -r "$base/src/main/res" "$out/app-res"
for v in "$out"/app-res/values*/*.xml "$aars"/*/res/values*/*.xml; do
  [ -f "$v" ] || continue
  sed -i -E -e 's#<id( [^>]*)/>#<item type="id"\1/>#g' \
            -e '/<attr [^>]*name="android:/s# format="[^"]*"##' "$v"
done
#    a layout may point at an id that is declared further down (aapt2 takes it, aapt wants "@+id/")
for v in "$aars"/*/res/layout*/*.xml; do
  [ -f "$v" ] || continue
  sed -i -e 's#"@id/#"@+id/#g' "$v"
done

# 3. Debian's framework-res.apk is API 29: declare newer android: attrs the AARs use, with their real
#    IDs (from android.R$attr of the android-all jar), in a stub package passed as a second -I
fwext=$out/fwext
mkdir -p "$fwext/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$fwext/AndroidManifest.xml"
{
  echo '<resources>'
  echo '  <attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/>'
  echo '</resources>'
} > "$fwext/res/values/attrs.xml"
aapt package -f -x -M "$fwext/AndroidManifest.xml" -S "$fwext/res" -F "$fwext.apk"

# 4. aapt: the app's res first (it wins), then every AAR's res; one R per package with resources
res=(-S "$out/app-res")
pkgs=()
for f in "$target"/aar/*.aar; do
  d=$aars/$(basename "$f" .aar)
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# Gradle would put package= (its namespace) and <uses-sdk> into the manifest; aapt needs the
# first, Robolectric takes targetSdkVersion from the second. Library manifests are NOT merged.
manifest=$out/AndroidManifest.xml
cp "$base/src/main/AndroidManifest.xml" "$manifest"
grep -q 'package=' "$manifest" || sed -i "0,/<manifest/s##<manifest package=\"$app_package\"#" "$manifest"
grep -q '<uses-sdk' "$manifest" ||
  sed -i "0,/<application/s##<uses-sdk android:minSdkVersion=\"$min_sdk\" android:targetSdkVersion=\"$target_sdk\" />\n    <application#" "$manifest"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# (the stub makes aapt warn "entry index(..) is beyond type entryCount(..)": harmless, filtered out)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" -I "$fwext.apk" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_" 2>&1 | { grep -v '^ResourceType W' >&2 || true; }

# aapt's R.java files are ~80% javadoc (34 MB for 23 packages here): drop it, javac then takes half the time
find "$gen" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +
