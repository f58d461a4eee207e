#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the aars that Maven resolved (their classes go
# to target/classes, or target/test-classes for test-only ones), runs aapt over the app's and the
# libraries' resources to make R and the resource apk, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
main_cp=$(cat $T/classpath-main.txt)
test_cp=$(cat $T/classpath-test.txt)
res_args=() packages=()

unpack() { # aar, class folder
  local dir=$T/aar/$(basename "$1" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  if [[ $1 == *expandablerecyclerview* ]]; then
    cp "$dir/classes.jar" $T/aar/expandable-support.jar
  else
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
  fi
  [ "$2" = $T/test-classes ] && return
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 knows <item type="id"/> but not the <id/> tag newer libraries write.
    find "$dir/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
  local pkg
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && [ "$pkg" != com.cymevan ] && packages+=("$pkg")
}

IFS=: read -ra main_jars <<< "$main_cp"
for f in "${main_jars[@]}"; do [[ $f == *.aar ]] && unpack "$f" $T/classes; done
IFS=: read -ra test_jars <<< "$test_cp"
for f in "${test_jars[@]}"; do
  [[ $f == *.aar ]] && [[ ":$main_cp:" != *":$f:"* ]] && unpack "$f" $T/test-classes
done

rm -rf $T/classes/META-INF $T/test-classes/META-INF # the jars' manifests, not ours

printf '%s\n' 'rule android.support.v7.widget.** androidx.recyclerview.widget.@1' \
  'rule android.support.annotation.** androidx.annotation.@1' > $T/aar/jarjar-rules.txt

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -J $T/generated-sources/r --extra-packages "$extra" \
  -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cymevan
EOF
