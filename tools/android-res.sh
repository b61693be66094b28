#!/usr/bin/env bash
# Android step of a plain-Maven build, run by exec-maven-plugin in generate-sources (see pom.xml).
#  in : target/aar-main.classpath, target/aar-test.classpath   ':'-separated AAR files in Maven's
#       resolution order (dependency:build-classpath), target/manifest-merger.classpath (antrun),
#       src/main/AndroidManifest.xml, src/main/res, src/main/assets
#  out: target/aar/<name>/ , target/aar-test/<name>/   unpacked AARs (main / test-only)
#       target/aar-res/<name>/                          AAR res/ copies patched for aapt 1 (fix_res)
#       target/classes/        classes.jar (+ libs/*.jar) of every main AAR, unzipped
#       target/test-classes/   classes.jar of every test-only AAR, unzipped
#       target/merged/AndroidManifest.xml   app manifest merged with all AAR manifests (AGP's merger)
#       target/generated-sources/r/         R.java: app package + every library package that reads its R
#       target/<app.package>.ap_            linked resources (resources.arsc, binary XML, assets)
#       target/aapt-command.txt             the exact aapt command line
# Two stages, each skipped when its outputs are newer than its inputs: unpack (AAR list changed)
# and link (manifest/res/assets changed).
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
APP_PKG=${3:?app package}
LOCAL_REPO=${4:-$HOME/.m2/repository}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MAX_API=${AAPT_MAX_API:-29}   # Debian's framework-res.apk is Android 10 = API 29

SRC=$BASEDIR/src/main
MAIN_CP=$TARGET/aar-main.classpath
TEST_CP=$TARGET/aar-test.classpath
UNPACK_STAMP=$TARGET/android-unpack.stamp
LINK_STAMP=$TARGET/android-link.stamp
MERGED=$TARGET/merged/AndroidManifest.xml
APK=$TARGET/$APP_PKG.ap_
RGEN=$TARGET/generated-sources/r
SELF=${BASH_SOURCE[0]}

command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }

newer_than() { # $1 stamp, rest: inputs -> true when stamp is missing or any input is newer
  local stamp=$1; shift
  [ ! -f "$stamp" ] && return 0
  [ -n "$(find "$@" -newer "$stamp" 2>/dev/null | head -1)" ]
}

aar_list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
name_of() { # groupId.artifactId-version from .../<group path>/<artifact>/<version>/<artifact>-<version>.aar
  local f=$1 rel
  rel=${f#"$LOCAL_REPO"/}; rel=$(dirname "$(dirname "$(dirname "$rel")")")
  echo "${rel//\//.}.$(basename "$(dirname "$(dirname "$f")")")-$(basename "$(dirname "$f")")"
}

unpack_all() { # $1 AAR list file, $2 unpack dir, $3 class output dir
  rm -rf "$2"; mkdir -p "$2" "$3"; : > "$2/order.txt"
  local f n j
  for f in $(aar_list "$1"); do
    n=$(name_of "$f")
    mkdir -p "$2/$n"
    unzip -q -o "$f" -d "$2/$n"
    if [ -f "$2/$n/classes.jar" ]; then unzip -q -o "$2/$n/classes.jar" -d "$3"; fi
    for j in "$2/$n"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi; done
    echo "$n" >> "$2/order.txt"
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}

fix_res() { # aapt 1 (2019) vs AAR resources written for aapt2 / newer platforms: patch a copy
  local d=$1 q api
  # qualifiers above the framework we link against (values-v31: android:lStar, windowSplashScreen*):
  # drop them; the lower-API fallbacks stay and are what Robolectric then uses
  while read -r q; do
    api=${q##*-v}
    if [ "$api" -gt "$MAX_API" ]; then rm -rf "$q"; fi
  done < <(find "$d" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v[0-9]+$')
  # values: <id name="x"/> is aapt2 syntax; a framework attr re-declared with a format is an error in aapt 1
  find "$d" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  # layouts etc.: aapt 1 wants an id declared before "@id/x" uses it; "@+id/x" declares it where used
  find "$d" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
}

# ---------------- stage 1: unpack AARs ----------------
if newer_than "$UNPACK_STAMP" "$MAIN_CP" "$TEST_CP" "$SELF" || [ ! -d "$TARGET/aar" ]; then
  unpack_all "$MAIN_CP" "$TARGET/aar" "$TARGET/classes"
  unpack_all "$TEST_CP" "$TARGET/aar-test" "$TARGET/test-classes"
  rm -rf "$TARGET/aar-res"; mkdir -p "$TARGET/aar-res"
  while read -r n; do
    if [ -d "$TARGET/aar/$n/res" ] && [ -n "$(ls -A "$TARGET/aar/$n/res")" ]; then
      cp -r "$TARGET/aar/$n/res" "$TARGET/aar-res/$n"
      fix_res "$TARGET/aar-res/$n"
    fi
  done < "$TARGET/aar/order.txt"
  touch "$UNPACK_STAMP"
  echo "android-res: unpacked $(wc -l < "$TARGET/aar/order.txt") AARs (+ $(wc -l < "$TARGET/aar-test/order.txt") test-only)"
fi

# ---------------- stage 2: merge manifests, link resources, write R ----------------
LINK_INPUTS=("$SRC/AndroidManifest.xml" "$SRC/res" "$UNPACK_STAMP" "$SELF")
[ -d "$SRC/assets" ] && LINK_INPUTS+=("$SRC/assets")
if ! newer_than "$LINK_STAMP" "${LINK_INPUTS[@]}" && [ -f "$APK" ] && [ -d "$RGEN" ]; then
  echo "android-res: up to date"; exit 0
fi

RES_ARGS=(-S "$SRC/res")   # first -S wins: app resources override library ones
EXTRA=()
LIB_MANIFESTS=()
while read -r n; do
  d=$TARGET/aar/$n
  LIB_MANIFESTS+=("$d/AndroidManifest.xml")
  [ -d "$TARGET/aar-res/$n" ] && RES_ARGS+=(-S "$TARGET/aar-res/$n")
  # a library whose classes read its own R (<pkg>/R$... in the constant pools) gets an R class too
  if [ -s "$d/R.txt" ] && [ -f "$d/classes.jar" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] \
       && unzip -p "$d/classes.jar" | grep -a -F -c "${p//.//}/R\$" >/dev/null; then
      EXTRA+=("$p")
    fi
  fi
done < "$TARGET/aar/order.txt"

# manifests merged as AGP does (library activities/providers/services, ${applicationId})
mkdir -p "$(dirname "$MERGED")"
java -cp "$(cat "$TARGET/manifest-merger.classpath")" com.android.manifmerger.Merger \
  --main "$SRC/AndroidManifest.xml" --libs "$(IFS=:; echo "${LIB_MANIFESTS[*]}")" \
  --property PACKAGE="$APP_PKG" --out "$MERGED" --log WARNING

ASSET_ARGS=()
[ -d "$SRC/assets" ] && ASSET_ARGS=(-A "$SRC/assets")
rm -rf "$RGEN"; mkdir -p "$RGEN"
EXTRA_ARGS=()
[ ${#EXTRA[@]} -gt 0 ] && EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}")")
AAPT_CMD=("$AAPT" package -f -m --auto-add-overlay --non-constant-id
  -M "$MERGED" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}"
  -I "$FRAMEWORK" -J "$RGEN" "${EXTRA_ARGS[@]}"
  -F "$APK")
printf '%q ' "${AAPT_CMD[@]}" > "$TARGET/aapt-command.txt"
"${AAPT_CMD[@]}"

touch "$LINK_STAMP"
echo "android-res: linked $(( ${#RES_ARGS[@]} / 2 )) res dirs; R for $APP_PKG + ${#EXTRA[@]} library packages"
