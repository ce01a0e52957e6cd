/*
 * Parses one text line into an immutable record of an address range, four permission flags, an
 * offset, a device string, an inode and a pathname. The constructor does all the parsing, and
 * malformed input ends in exceptions from get, charAt or the Long parsers.
 */
package app.crypto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileInfo {

    public final long startAddress;
    public final long endAddress;
    public final boolean readable;
    public final boolean writable;
    public final boolean executable;
    public final boolean shared;
    public final long offset;
    public final String device;
    public final long inode;
    public final String pathname;

    public FileInfo(String line) {

        List<String> str_args = new ArrayList<>(Arrays.asList(line.split(StringDecoder.decode("#", (char) (CharCodesTertiary.value() ^ 0x10713cbb), (char) (CharCodesSecondary.value() ^ 0x9482534c)))));
        // Drops the empty tokens that split yields between adjacent separators, so the field
        // positions stay fixed.
        str_args.removeAll(Collections.singleton(""));
        String[] addr = str_args.get(0).split(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253ec), (char) (CharCodesTertiary.value() ^ 0x10713c42)));
        // Long.decode reads the sign and radix from the start of the prefixed string.
        startAddress = Long.decode(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ede5), (char) (CharCodesTertiary.value() ^ 0x10713cc6), (char) (CharCodesQuaternary.value() ^ 0x286f93b1)) + addr[0]);
        endAddress = Long.decode(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x9482531a), (char) (CharCodesTertiary.value() ^ 0x10713c40)) + addr[1]);
        String perms = str_args.get(1);
        readable = perms.charAt(0) == 'r';
        writable = perms.charAt(1) == 'w';
        executable = perms.charAt(2) == 'x';
        // Any fourth character other than 'p' counts as shared, and a permission field shorter
        // than four characters throws.
        shared = perms.charAt(3) != 'p';
        offset = Long.decode(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cd9), (char) (CharCodesQuaternary.value() ^ 0x286f93b0)) + str_args.get(2));
        device = str_args.get(3);
        // Parsed as plain decimal, unlike the other numeric fields.
        inode = Long.parseLong(str_args.get(4));
        StringBuilder tempPathname = new StringBuilder(str_args.get(5));
        // Tokens from index five on are rejoined with a decoded separator, so seven tokens yield
        // token5 + separator + token6.
        if (str_args.size() > 6) {
            for (int i = 6; i < str_args.size(); i++) {
                tempPathname.append(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9361), (char) (CharCodesTertiary.value() ^ 0x10713c49)));
                tempPathname.append(str_args.get(i));
            }
        }
        pathname = tempPathname.toString();

    }

}
