#!/usr/bin/env bash
# Android resource/AAR step of the Maven build. Called by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied every .aar to target/aar/main-files (compile+runtime scope) and
# target/aar/test-files (test scope), named <groupId>.<artifactId>-<version>.aar, and Jetifier's jars to
# target/jetifier-lib.
#   1. jetifies every AAR that is not AndroidX/Material (tools/Jetify.java, single-file java launch)
#   2. unzips each AAR into target/aar/{main,test}/<name>/ and normalises aapt2-only resource syntax
#   3. extracts classes.jar (+ libs/*.jar) into target/classes (test-scope AARs: target/test-classes)
#   4. runs Debian's aapt (v1) over src/main/res + every AAR res/ dir against the API 29 framework-res.apk:
#      R.java with final ids for the app package and, via --extra-packages, for every AAR package;
#      target/resources.ap_ (resources.arsc + compiled XML + binary manifest) for Robolectric
#   5. writes com/android/tools/test_config.properties (Robolectric binary resources mode)
# Needs: apt-get install -y aapt android-framework-res unzip   (tools/install-build-deps.sh), JDK 11+.
set -euo pipefail
shopt -s nullglob

BASE=${1:?usage: android-res.sh <basedir> <builddir> [java]}
T=${2:?usage: android-res.sh <basedir> <builddir> [java]}
JAVA=${3:-java}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

command -v aapt >/dev/null || { echo "aapt not found: run tools/install-build-deps.sh" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: run tools/install-build-deps.sh" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: run tools/install-build-deps.sh" >&2; exit 1; }

# --- 1. Jetifier ------------------------------------------------------------------------------------------
# As AGP does with android.enableJetifier=true: rewrite android.support.* -> androidx.* (classes, layouts,
# manifest) in every AAR that is not itself AndroidX/Material. ARouter 1.5.2 and every
# io.github.scwang90 2.x SmartRefreshLayout are pre-AndroidX builds. Unchanged AARs are copied as is.
JETIFY_ARGS=()
mkdir -p "$T/aar/jetified"
for f in "$T/aar/main-files"/*.aar; do
  case $(basename "$f") in
    androidx.*|com.google.android.material.*) ;;
    *) JETIFY_ARGS+=("$f" "$T/aar/jetified/$(basename "$f")") ;;
  esac
done
if [ ${#JETIFY_ARGS[@]} -gt 0 ]; then
  "$JAVA" -cp "$T/jetifier-lib/*" "$BASE/tools/Jetify.java" "${JETIFY_ARGS[@]}" 2> >(grep -v '^Note: ' >&2)
  for ((i = 0; i < ${#JETIFY_ARGS[@]}; i += 2)); do mv -f "${JETIFY_ARGS[i+1]}" "${JETIFY_ARGS[i]}"; done
fi

# --- 2. unzip the AARs --------------------------------------------------------------------------------
for scope in main test; do
  rm -rf "$T/aar/$scope"; mkdir -p "$T/aar/$scope"
  for f in "$T/aar/$scope-files"/*.aar; do
    unzip -qo "$f" -d "$T/aar/$scope/$(basename "$f" .aar)"
  done
  rm -rf "$T/aar/$scope-files"   # copy-dependencies never deletes stale .aar files: start fresh each build
done
MAIN_AARS=("$T"/aar/main/*/)
TEST_AARS=("$T"/aar/test/*/)

# Normalise aapt2-era AAR resources to what aapt v1 accepts (meaning unchanged):
#  a) <id name="x"/> -> <item type="id" name="x"/>     (aapt v1: "Found tag id where item is expected")
#  b) <attr format=".." name="android:foo"/> -> <attr name="android:foo"/>   (aapt2 ignores a format on a
#     framework attr; aapt v1: 'Attribute "android:foo" has already been defined')
grep -rlZ --include='*.xml' -E '<id |<attr [^>]*name="android:' "$T"/aar/main/*/res/values* 2>/dev/null \
  | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' || true

# --- 3. AAR classes onto the classpath ---------------------------------------------------------------
unpack_classes() { # <aar dir> <destination>
  local j
  mkdir -p "$2"
  for j in "$1/classes.jar" "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
for d in "${MAIN_AARS[@]}"; do unpack_classes "${d%/}" "$T/classes"; done
for d in "${TEST_AARS[@]}"; do unpack_classes "${d%/}" "$T/test-classes"; done

# --- 4. aapt ------------------------------------------------------------------------------------------
RES_ARGS=(-S "$BASE/src/main/res")   # aapt: the first -S wins on conflicts, so the app overrides libraries
RES_DIRS=("$BASE/src/main/res")
PKGS=(com.example.mediatools)   # the media tools share these resources under their own R
for d in "${MAIN_AARS[@]}"; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); RES_DIRS+=("$d/res"); fi
  if [ -s "$d/R.txt" ]; then   # library has/uses resources -> its classes reference <its package>.R
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PKGS+=("$pkg")
  fi
done
# c) aapt2 accepts "@id/x" before the "@+id/x" that declares it further down the same layout; aapt v1
#    does not ("No resource found that matches the given name"). Declare every @+id up front.
IDS="$T/aar/generated-ids"; rm -rf "$IDS"; mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -rhoE --include='*.xml' '@\+id/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" || true; } \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/generated_ids.xml"
RES_ARGS+=(-S "$IDS")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

ASSETS="$BASE/src/main/assets"
[ -d "$ASSETS" ] || { ASSETS="$T/empty-assets"; mkdir -p "$ASSETS"; }
GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"

AAPT=(aapt package -f -m --auto-add-overlay
  -M "$MANIFEST"
  -I "$FRAMEWORK"
  "${RES_ARGS[@]}"
  -A "$ASSETS"
  --extra-packages "$EXTRA"
  -J "$GEN"
  -F "$T/resources.ap_")
printf '%q ' "${AAPT[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
"${AAPT[@]}"

# --- 5. Robolectric test config -------------------------------------------------------------------------
CFG="$T/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-res.sh: ${#MAIN_AARS[@]} main AARs ($(( ${#JETIFY_ARGS[@]} / 2 )) jetified), ${#TEST_AARS[@]} test AARs, R for $APP_PACKAGE + ${#PKGS[@]} library packages"
