#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar and makes R.java and target/resources.ap_ with Debian's aapt.
set -e
t=target; mkdir -p $t/classes $t/generated-sources/r
S=(); P=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  if [ -d $d/res ]; then
    S+=(-S $d/res)
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    # androidx.recyclerview.R is the project's own file (src/main/java/androidx/recyclerview/R.java)
    [ "$p" != androidx.recyclerview ] && P+=($p)
  fi
done
aapt package -f -m --auto-add-overlay -0 ogg -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages $(IFS=:; echo "${P[*]}")
