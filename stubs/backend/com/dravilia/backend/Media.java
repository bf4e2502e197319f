// Stand-in for the backend's file storage and CDN: generates the files it would hold (placeholder
// images, PDFs, an AES-128 HLS playlist with its segments) and the URL encryption the app reverses.
package com.dravilia.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Media {
    private Media() {
    }

    /** The scheme of the app's helper/AES.java: SHA-1 of the key zero-padded to 32 bytes, CBC, zero IV, Base64. */
    static String encrypt(String key, String text) {
        try {
            byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8)), 32);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A VOD playlist of segs segments sequence0.ts.., encrypted with the key at "enc.key" (IV = sequence number). */
    static String playlist(int segs) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-KEY:METHOD=AES-128,URI=\"enc.key\"\n");
        for (int i = 0; i < segs; i++) {
            sb.append("#EXTINF:2.000,\nsequence").append(i).append(".ts\n");
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /** Eight MPEG-TS null packets, AES-128-CBC encrypted as HLS expects. */
    static byte[] segment(byte[] key, int seq) {
        byte[] ts = new byte[188 * 8];
        Arrays.fill(ts, (byte) 0xFF);
        for (int p = 0; p < 8; p++) {
            ts[p * 188] = 0x47;
            ts[p * 188 + 1] = 0x1F;
            ts[p * 188 + 3] = (byte) (0x10 | (p & 0x0F));
        }
        try {
            byte[] iv = new byte[16];
            byte[] n = BigInteger.valueOf(seq).toByteArray();
            System.arraycopy(n, 0, iv, 16 - n.length, n.length);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return c.doFinal(ts);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A letter-size PDF of the given pages, each naming the title and its page number. */
    static byte[] pdf(String title, int pages) {
        String t = title.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int k = 0; k < pages; k++) {
            kids.append(4 + 2 * k).append(" 0 R ");
        }
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int k = 0; k < pages; k++) {
            String text = "BT /F1 20 Tf 72 720 Td (" + t + ") Tj 0 -30 Td (Page " + (k + 1) + " of " + pages + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * k) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.size()];
        for (int i = 0; i < objs.size(); i++) {
            off[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : off) {
            sb.append(String.format("%010d 00000 n \n", o));
        }
        sb.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A 64x64 placeholder: one solid square, its colour taken from the name, on white. */
    static byte[] png(String name) {
        int h = name.hashCode(), size = 64;
        byte[] rgb = {(byte) (40 + (h & 0xAF)), (byte) (40 + (h >> 8 & 0xAF)), (byte) (40 + (h >> 16 & 0xAF))};
        byte[] raw = new byte[size * (1 + size * 3)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                boolean in = x >= 8 && x < 56 && y >= 8 && y < 56;
                for (int c = 0; c < 3; c++) {
                    raw[i++] = in ? rgb[c] : (byte) 0xFF;
                }
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] z = Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z);
            chunk(out, "IEND", new byte[0]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }
}
