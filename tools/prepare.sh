#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unpacks the AARs onto the class path, links the
# resources with Debian's aapt, writes the R classes, copies the sources that the build compiles
# (src/main/java less the files named in left-out.txt) and the configuration that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aar" "$target/classes" "$target/test-classes/com/android/tools"

# 1. AARs: classes.jar and libs/*.jar onto the main (or, test-only AARs, the test) class path.
for f in "$target"/aars/all/*.aar; do
  name=$(basename "$f" .aar)
  dir=$aar/$name
  if [ -e "$target/aars/main/$name.aar" ]; then out=$target/classes; else out=$target/test-classes; fi
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$f")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$j" ] && (cd "$out" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ])
      # Kotlin finds a library's top-level functions (e.g. LiveData.switchMap) through its module file.
      [ -e "$j" ] && (cd "$out" && unzip -qo "$j" 'META-INF/*.kotlin_module' 2>/dev/null || [ $? = 11 ])
    done
    [ -d "$dir/res" ] && python3 "$base/tools/fixres.py" "$dir/res"
    touch "$dir/.done"
  fi
done

# 1b. apklibs (sources and res written against support-v4): their sources, with the support-v4 view
# classes mapped to their androidx homes, are compiled with the app; their res is linked with it.
apklib_src=$target/generated-sources/apklib
rm -rf "$apklib_src"; mkdir -p "$apklib_src"
for f in "$target"/aars/main/*.apklib; do
  [ -e "$f" ] || continue
  dir=$aar/$(basename "$f" .apklib)
  [ -e "$dir/.done" ] || { rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -qo "$f"); python3 "$base/tools/fixres.py" "$dir/res"; touch "$dir/.done"; }
  cp -r "$dir/src/." "$apklib_src/"
done
find "$apklib_src" -name '*.java' -exec sed -i \
  -e 's/android\.support\.v4\.view\.\(PagerAdapter\|ViewPager\)/androidx.viewpager.widget.\1/' \
  -e 's/android\.support\.v4\.view\./androidx.core.view./' \
  -e 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' {} +

# 2. Resources: com.pritalia.R and the resource package that Robolectric loads.
res_args=(-S "$base/src/main/res")
packages=()
for f in "$target"/aars/main/*.aar "$target"/aars/main/*.apklib; do
  [ -e "$f" ] || continue
  dir=$aar/$(basename "${f%.*}")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" "${assets[@]}" \
  --custom-package com.pritalia -J "$gen" -F "$target/resources.ap_"

# 3. The libraries' and the other packages' R classes: the same ids, through subclasses of com.pritalia.R's.
r=$gen/com/pritalia/R.java
sed -i 's/public static final class/public static class/' "$r"
inner=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$r")
for p in "${packages[@]}" com.pritalia.zoetermeer com.facebook com.prinedor.instantdeals \
         com.renlevex.visiomoveessential com.telmeno; do
  [ -z "$p" ] || [ "$p" = com.pritalia ] && continue
  d=$gen/$(echo "$p" | tr . /)
  [ -e "$d/R.java" ] && continue
  mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for c in $inner; do echo "  public static class $c extends com.pritalia.R.$c {}"; done
    echo "}"; } > "$d/R.java"
done

# 4. The app's sources, less those named in left-out.txt.
app=$target/generated-sources/app
rm -rf "$app"; mkdir -p "$app"
(cd "$base/src/main/java" && find . -type f) | sed 's|^\./||' | sort > "$target/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$base/left-out.txt" | sort > "$target/left-out.sorted" || true
comm -23 "$target/all-sources.txt" "$target/left-out.sorted" > "$target/in-build.txt"
tar -C "$base/src/main/java" -cf - -T "$target/in-build.txt" | tar -C "$app" -xf -

# 5. What Robolectric reads.
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pritalia
PROPS
