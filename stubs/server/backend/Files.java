/*
 * Stand-in for the app's backend server (not part of the app): a small working replacement
 * written from the app's calls. This file makes the bytes the server hands out under "files/":
 * solid-colour PNG images, short video and APK placeholders.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Generated file contents, one kind per file name extension.
 */
final class Files {

    /** A generated or uploaded file: its bytes and content type. */
    static final class Blob {
        final byte[] bytes;
        final String type;

        Blob(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private Files() {
    }

    /**
     * Generates the file for a path by its extension, or null when the extension is not served:
     * images are PNGs in a colour taken from the path, ".mp4" a few KB of video bytes, ".apk" a
     * small zip.
     */
    static Blob generate(String path) {
        String ext = extension(path);
        if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif")) {
            return new Blob(png(160, 100, colour(path)), "image/png");
        }
        if (ext.equals("mp4")) {
            return new Blob(mp4(path), "video/mp4");
        }
        if (ext.equals("apk")) {
            return new Blob(apk(path), "application/vnd.android.package-archive");
        }
        return null;
    }

    /** Content type of uploaded bytes, from their first bytes, else from the file name. */
    static String imageType(byte[] bytes, String fileName) {
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return "image/png";
        }
        if (bytes.length > 2 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xD8) {
            return "image/jpeg";
        }
        String ext = extension(fileName == null ? "" : fileName);
        if (ext.equals("png")) {
            return "image/png";
        }
        if (ext.equals("jpg") || ext.equals("jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    static String extension(String path) {
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1).toLowerCase() : "";
    }

    /** A bright colour (0xRRGGBB) picked from the path's hash, the same for the same path. */
    private static int colour(String path) {
        int h = path.hashCode();
        int r = 0x40 + ((h >>> 16) & 0xff) % 0xa0;
        int g = 0x40 + ((h >>> 8) & 0xff) % 0xa0;
        int b = 0x40 + (h & 0xff) % 0xa0;
        return (r << 16) | (g << 8) | b;
    }

    /** A width x height RGB PNG of one colour. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < width; x++) {
                    raw.write((rgb >> 16) & 0xff);
                    raw.write((rgb >> 8) & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream dos = new DeflaterOutputStream(z, new Deflater(Deflater.BEST_COMPRESSION));
            dos.write(raw.toByteArray());
            dos.close();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, width);
            writeInt(ihdr, height);
            ihdr.write(8); // bit depth
            ihdr.write(2); // colour type: RGB
            ihdr.write(0); // compression
            ihdr.write(0); // filter
            ihdr.write(0); // interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write((v >>> 24) & 0xff);
        out.write((v >>> 16) & 0xff);
        out.write((v >>> 8) & 0xff);
        out.write(v & 0xff);
    }

    /** An "ftyp" box followed by a "free" box that pads the file to 4 KB. */
    private static byte[] mp4(String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, 24);
        out.write('f');
        out.write('t');
        out.write('y');
        out.write('p');
        byte[] brands = "isom\0\0\2\0isommp41".getBytes(StandardCharsets.US_ASCII);
        out.write(brands, 0, brands.length);
        int free = 4096 - 24;
        writeInt(out, free);
        out.write('f');
        out.write('r');
        out.write('e');
        out.write('e');
        byte[] name = path.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < free - 8; i++) {
            out.write(i < name.length ? name[i] : 0);
        }
        return out.toByteArray();
    }

    /** A small zip (an APK is a zip) naming the path it was served for. */
    private static byte[] apk(String path) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            ZipEntry entry = new ZipEntry("META-INF/MANIFEST.MF");
            // A fixed time, so the same path always serves the same bytes.
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(("Manifest-Version: 1.0\nCreated-By: backend stand-in\nName: " + path + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
