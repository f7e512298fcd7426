/*
 * Rewrites a built APK so that resource type ids 0x01 and 0x03 trade places, then does the same to
 * hex literals in the Java sources under rDir. main passes every zip entry through swapFile, which
 * edits the bytes in place. resources.arsc goes through arsc, pkg, swapTypeNames and entries, and
 * binary XML goes through xml. Both paths reach swap through swapAt and swapValue, and swap is its
 * own inverse.
 */
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build step: aapt 10 needs attr as type 0x01, but the app's anim ids are 0x7f01xxxx and its
 * attrs 0x7f03xxxx. The resources are built with the two swapped; this swaps types 0x01 and
 * 0x03 back in resources.arsc, in the compiled XML files and in the generated R classes.
 * Usage: SwapTypeIds built.apk out.apk rDir
 */
public class SwapTypeIds {

    /**
     * Only the high 16 bits decide. For example, 0x7f01002a becomes 0x7f03002a and back with the
     * entry index kept, while 0x7f020005 or 0x01010000 pass through unchanged.
     */
    static int swap(int id) {
        int high = id >>> 16;
        if (high == 0x7f01) return 0x7f030000 | (id & 0xffff);
        if (high == 0x7f03) return 0x7f010000 | (id & 0xffff);
        return id;
    }

    static void swapAt(ByteBuffer b, int pos) {
        b.putInt(pos, swap(b.getInt(pos)));
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4); references and attributes. */
    static void swapValue(ByteBuffer b, int pos) {
        int type = b.get(pos + 3) & 0xff;
        if (type == 1 || type == 2) swapAt(b, pos + 4);
    }

    static void arsc(ByteBuffer b) {
        // The walk starts after the table header, whose size is at offset 2. Each chunk's total
        // size at offset 4 moves to the next chunk, and only package chunks are entered.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0200) pkg(b, pos);
            pos += size;
        }
    }

    static void pkg(ByteBuffer b, int start) {
        // Child chunks are walked up to this package's end. The type-string pool is found through
        // the offset stored 268 bytes into the package header.
        int end = start + b.getInt(start + 4);
        swapTypeNames(b, start + b.getInt(start + 268));
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                // Type-spec and type chunks both hold their type id at offset 8. 4 - id maps 1 to
                // 3 and 3 to 1, so entries change type but keep their index.
                if (id == 1 || id == 3) b.put(pos + 8, (byte) (4 - id));
            }
            if (type == 0x0201) entries(b, pos);
            pos += size;
        }
    }

    /** Type names: id N is string N-1; "attr" and "anim" have the same length, so swap in place. */
    static void swapTypeNames(ByteBuffer b, int pool) {
        // The string offsets follow the pool header, so strings 0 and 2 (type ids 1 and 3) are
        // read at header and header + 8, relative to the strings start at offset 20.
        int header = b.getShort(pool + 2) & 0xffff;
        int strings = pool + b.getInt(pool + 20);
        int first = strings + b.getInt(pool + header);
        int third = strings + b.getInt(pool + header + 8);
        boolean utf8 = (b.getInt(pool + 16) & 0x100) != 0;
        // The span covers the length prefix, four characters and the terminator: 7 bytes in UTF-8,
        // or 12 in UTF-16 (2 + 8 + 2). Both names must be exactly four characters long.
        int bytes = utf8 ? 1 + 1 + 4 + 1 : 2 + 8 + 2;
        for (int i = 0; i < bytes; i++) {
            byte x = b.get(first + i);
            b.put(first + i, b.get(third + i));
            b.put(third + i, x);
        }
    }

    static void entries(ByteBuffer b, int chunk) {
        // Entry offsets follow the chunk header, one int for each of the count at offset 12. They
        // are relative to the entries start at offset 16.
        int header = b.getShort(chunk + 2) & 0xffff;
        int count = b.getInt(chunk + 12);
        int entriesStart = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(chunk + header + 4 * i);
            // -1 marks an index that has no entry.
            if (offset == -1) continue;
            int e = entriesStart + offset;
            int size = b.getShort(e) & 0xffff;
            int flags = b.getShort(e + 2) & 0xffff;
            // Flag bit 1 marks a map entry. Its parent id at e + 8 is swapped, and so is each
            // 12-byte item after the entry header: a 4-byte attribute id, then an 8-byte value.
            if ((flags & 1) != 0) {
                swapAt(b, e + 8);
                int maps = b.getInt(e + 12);
                for (int m = 0; m < maps; m++) {
                    int map = e + size + 12 * m;
                    swapAt(b, map);
                    swapValue(b, map + 4);
                }
            } else {
                // A plain entry holds one value directly after its header, whose size is the
                // entry's first short.
                swapValue(b, e + size);
            }
        }
    }

    static void xml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int header = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            // A resource-map chunk is a bare array of attribute ids, 4 bytes each, from the header
            // end to the chunk end.
            if (type == 0x0180) {
                for (int p = pos + header; p < pos + size; p += 4) swapAt(b, p);
            } else if (type == 0x0102) {
                // In a start-element chunk, offsets 8, 10 and 12 of the extension give the
                // attribute start, size and count. Each attribute's typed value sits 12 bytes in.
                int ext = pos + header;
                int attrStart = ext + (b.getShort(ext + 8) & 0xffff);
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int a = 0; a < attrCount; a++) swapValue(b, attrStart + a * attrSize + 12);
            }
            pos += size;
        }
    }

    static byte[] swapFile(String name, byte[] data) {
        // The buffer wraps the same array, so the edits land in data, which is returned. Binary
        // resources are little-endian.
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (name.equals("resources.arsc")) arsc(b);
        else if (name.endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) xml(b);
        return data;
    }

    public static void main(String[] args) throws Exception {
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Paths.get(args[1])))) {
            for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] data;
                try (InputStream s = in.getInputStream(entry)) {
                    data = swapFile(entry.getName(), s.readAllBytes());
                }
                // The new entry carries only the name, so entries that are not stored get the
                // stream's default method.
                ZipEntry copy = new ZipEntry(entry.getName());
                // Stored entries need their size and CRC before putNextEntry, taken here over the
                // rewritten bytes.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        List<Path> sources;
        try (var walk = Files.walk(Paths.get(args[2]))) {
            sources = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        for (Path p : sources) {
            // The placeholder stops the second replace from reverting the first. 0x7f01 goes to
            // 0x7fTMP, 0x7f03 to 0x7f01, then 0x7fTMP to 0x7f03.
            String text = Files.readString(p, StandardCharsets.UTF_8)
                    .replace("0x7f01", "0x7fTMP").replace("0x7f03", "0x7f01").replace("0x7fTMP", "0x7f03");
            Files.writeString(p, text, StandardCharsets.UTF_8);
        }
    }
}
