/*
 * Holds an ordered, growable list of APDU commands that callers can build one by one or parse from
 * hex strings, and hands out a read-only view of it.
 */
package app.crypto;

import com.assaabloy.seos.access.apdu.ApduCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApduCommandList {
    private final List<ApduCommand> commands;

    public ApduCommandList() {
        commands = new ArrayList<>();
    }

    /**
     * Parses each hex string in list order with ApduCommand.parseHexString, so an empty input
     * gives an empty command list.
     */
    public static ApduCommandList fromHexStrings(List<String> hexList) {
        ApduCommandList list = new ApduCommandList();
        for (String hex : hexList) {
            list.add(ApduCommand.parseHexString(hex));
        }
        return list;
    }

    public void clear() {
        commands.clear();
    }

    public List<ApduCommand> getCommands() {
        // The view cannot be changed by the caller, but it still reflects later add or clear calls
        // on this instance.
        return Collections.unmodifiableList(commands);
    }

    public void add(ApduCommand command) {
        commands.add(command);
    }

    public boolean isEmpty() {
        return commands.isEmpty();
    }
}
