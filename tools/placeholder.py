#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid shape in one colour on a transparent ground.
python3 tools/placeholder.py OUT.png RRGGBB [size] [circle|square|bar]
"""
import struct, sys, zlib


def png(path, rgb, size=48, shape='circle'):
    r, g, b = int(rgb[0:2], 16), int(rgb[2:4], 16), int(rgb[4:6], 16)
    rows = []
    c = (size - 1) / 2.0
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            if shape == 'circle':
                inside = (x - c) ** 2 + (y - c) ** 2 <= (size / 2.0) ** 2
            elif shape == 'bar':
                inside = size / 3.0 <= y < 2 * size / 3.0
            else:
                inside = True
            row += bytes([r, g, b, 255 if inside else 0])
        rows.append(bytes(row))
    raw = zlib.compress(b''.join(rows), 9)

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', raw) + chunk(b'IEND', b''))


if __name__ == '__main__':
    a = sys.argv[1:]
    png(a[0], a[1], int(a[2]) if len(a) > 2 else 48, a[3] if len(a) > 3 else 'circle')
