#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Gradle / AGP).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# has copied every AAR into target/aar/main/ (compile scope) and target/aar/test/
# (test-only scope, e.g. androidx.test:monitor); they are exploded here into
# target/aar/exploded/{main,test}/<artifact>-<version>/.
#
#  1. classes.jar (+ libs/*.jar) of each main AAR  -> target/classes
#     (compile + test class path: maven-compiler-plugin has no
#     "additionalClasspathElements", target/classes is on both paths)
#  2. classes.jar (+ libs/*.jar) of each test AAR  -> target/aar-test-classes
#     (added to surefire's class path with additionalClasspathElements)
#  3. aapt (v1, Debian) -> target/generated-sources/aapt/**/R.java and
#     target/aapt/resources.ap_ (resources + manifest + assets)
#  4. target/generated-test-resources/aapt/com/android/tools/test_config.properties
#     so Robolectric (binary resources mode) finds the .ap_, manifest and assets.
set -euo pipefail

BASEDIR=$1          # ${project.basedir}
TARGET=$2           # ${project.build.directory}
APP_PACKAGE=$3      # manifest package, e.g. com.dalrodor.foodswitch
FRAMEWORK_RES=$4    # android.jar-equivalent for aapt -I (framework-res.apk, API 29)
SKIP_R=${5:-}       # comma/colon separated library packages whose R is hand-written

AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN_SRC=$TARGET/generated-sources/aapt
GEN_TEST_RES=$TARGET/generated-test-resources/aapt
AP=$TARGET/aapt/resources.ap_
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/aar-test-classes

extract_jars() { # $1 = exploded aar dir, $2 = destination class dir
  local aar=$1 dest=$2 jar
  mkdir -p "$dest"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -oq "$jar" -d "$dest"      # -o overwrite, -q quiet
  done
  # the gms jars carry a MANIFEST.MF: keep it out of target/classes (maven-jar-plugin writes its own)
  rm -f "$dest/META-INF/MANIFEST.MF"
}

manifest_package() { # package="..." attribute of an AAR's AndroidManifest.xml
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -n1
}

rm -rf "$GEN_SRC" "$GEN_TEST_RES" "$TARGET/aapt" "$TEST_CLASSES" "$TARGET/aar/exploded"
mkdir -p "$GEN_SRC" "$GEN_TEST_RES/com/android/tools" "$TARGET/aapt" "$CLASSES" "$TEST_CLASSES"

# maven-dependency-plugin copied the .aar files (it cannot unpack them itself).
for scope in main test; do
  for f in "$TARGET"/aar/$scope/*.aar; do
    [ -f "$f" ] || continue
    d=$TARGET/aar/exploded/$scope/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -oq "$f" -d "$d"
  done
done

res_args=()
extra=()
skip=",${SKIP_R//:/,},"
for aar in "$TARGET"/aar/exploded/main/*/; do
  aar=${aar%/}
  extract_jars "$aar" "$CLASSES"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  # Like AGP: every library with a non-empty R.txt gets its own R class.
  if [ -s "$aar/R.txt" ]; then
    pkg=$(manifest_package "$aar")
    if [ -n "$pkg" ] && [[ $skip != *",$pkg,"* ]]; then
      extra+=("$pkg")
    fi
  fi
done
if [ -d "$TARGET/aar/exploded/test" ]; then
  for aar in "$TARGET"/aar/exploded/test/*/; do
    extract_jars "${aar%/}" "$TEST_CLASSES"
  done
fi

# de-duplicate, join with ':'
extra_args=()
extra_joined=""
if [ ${#extra[@]} -gt 0 ]; then
  extra_joined=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
  extra_args=(--extra-packages "$extra_joined")
fi

asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

echo "aapt: $(( ${#res_args[@]} / 2 )) library res dirs; R classes for $APP_PACKAGE ${extra_joined//:/ }"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  --custom-package "$APP_PACKAGE" \
  "${extra_args[@]}" \
  -J "$GEN_SRC" \
  -F "$AP"

cat > "$GEN_TEST_RES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$AP
android_custom_package=$APP_PACKAGE
EOF
echo "wrote $AP and test_config.properties"
