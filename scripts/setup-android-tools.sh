#!/usr/bin/env bash
# Installs Debian's aapt and the Android framework resources aapt links against.
set -euo pipefail
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
SUDO=; [ "$(id -u)" -ne 0 ] && SUDO=sudo
export DEBIAN_FRONTEND=noninteractive
$SUDO apt-get update -q
$SUDO apt-get install -y -q --no-install-recommends aapt android-framework-res
