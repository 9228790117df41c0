#!/usr/bin/env bash
# Compiles the app (resources, kapt, Kotlin, Java) without running tests.
cd "$(dirname "$0")/.." && mvn -B -q -o test-compile
