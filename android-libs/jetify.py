#!/usr/bin/env python3
"""Rewrites the android.support class names the swipe layout and transitionseverywhere AARs use to their androidx names,
in the constant pool of every .class file under the given directory (in place)."""
import os, struct, sys

NAMES = {
    b"android/support/v4/widget/ViewDragHelper": b"androidx/customview/widget/ViewDragHelper",
    b"android/support/v4/view/ViewCompat": b"androidx/core/view/ViewCompat",
    b"android/support/v4/view/GravityCompat": b"androidx/core/view/GravityCompat",
    b"android/support/v4/widget/CursorAdapter": b"androidx/cursoradapter/widget/CursorAdapter",
    b"android/support/v4/widget/SimpleCursorAdapter": b"androidx/cursoradapter/widget/SimpleCursorAdapter",
    b"android/support/v7/widget/RecyclerView": b"androidx/recyclerview/widget/RecyclerView",
    b"android/support/annotation/Nullable": b"androidx/annotation/Nullable",
    b"android/support/v4/util/ArrayMap": b"androidx/collection/ArrayMap",
    b"android/support/v4/util/LongSparseArray": b"androidx/collection/LongSparseArray",
    b"android/support/v4/util/SimpleArrayMap": b"androidx/collection/SimpleArrayMap",
}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 15: 3}

def rewrite(data):
    count = struct.unpack_from(">H", data, 8)[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:  # Utf8: u2 length + bytes
            n = struct.unpack_from(">H", data, pos + 1)[0]
            s = data[pos + 3:pos + 3 + n]
            for old, new in NAMES.items():
                s = s.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)

for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith(".class"):
            path = os.path.join(root, f)
            with open(path, "rb") as fh:
                data = fh.read()
            with open(path, "wb") as fh:
                fh.write(rewrite(data))
