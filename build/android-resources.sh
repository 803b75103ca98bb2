#!/bin/sh
# Maven puts no AAR on a class path: this unpacks each AAR copied to target/aar, puts its classes
# into target/classes, and has aapt make the R classes and the linked resources Robolectric reads.
set -e
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    mkdir "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "../../$dir/classes.jar")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
    -S target/aar/glide-*/res -S target/aar/startup-runtime-*/res \
    --extra-packages com.bumptech.glide:androidx.startup \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
