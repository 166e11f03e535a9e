/*
 * Stand-in for the node, which is not rebuilt here. It reads the node's MO model and string
 * database from a model file, loads an upgrade extension by name as a DynamicClass, runs it as the
 * node does at the end of an upgrade, and prints the model afterwards in the model file's format.
 *
 * Usage: java -cp target/classes se.elnolia.cello.upgradepackage.main.StandInNode MODEL_FILE DYNAMIC_CLASS
 *
 * The model file holds one item a line; blank lines and lines starting with # are skipped.
 * An MO:  LDN | name=value | name=value   (its parent listed before it)
 *   value: a whole number (Integer), true or false (Boolean), @LDN (a reference to that MO),
 *   {name=value, name=value} (a StructImpl), anything else a String.
 * A row of the string database:  row TABLE KEY TEXT
 */
package se.elnolia.cello.upgradepackage.main;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.aueframework.collector.AttrListImpl;
import se.elnolia.cello.aueframework.common.StringDatabase;
import se.elnolia.cello.aueframework.common.StringTable;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoAccessor;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.upgradepackage.main.interfaces.DynamicClass;

public class StandInNode {

    /** The node's MO model and string database, as the frameworks on the node reach them. */
    public static MoAccessor moAccessor = new MoAccessor();
    public static StringDatabase stringDatabase = new StringDatabase();

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: StandInNode MODEL_FILE DYNAMIC_CLASS");
            System.exit(2);
        }
        try {
            read(Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println(args[0] + ": cannot be read: " + e);
            System.exit(1);
        } catch (IllegalArgumentException e) {
            System.err.println(args[0] + ": " + e.getMessage());
            System.exit(1);
        }
        DynamicClass extension = (DynamicClass) Class.forName(args[1]).getDeclaredConstructor().newInstance();
        extension.init();
        extension.terminate();
        System.out.print(write());
    }

    /**
     * Makes the node's model and string database those of the model file's lines.
     * @throws IllegalArgumentException naming the line that can't be read
     */
    public static void read(List<String> lines) {
        moAccessor = new MoAccessor();
        stringDatabase = new StringDatabase();
        Map<String, ManagedObject> mos = new HashMap<String, ManagedObject>();
        // The MOs first and then their attributes, so that a reference may name any MO of the file.
        for (boolean attributes : new boolean[] {false, true}) {
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i).trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                try {
                    readLine(line, attributes, mos);
                } catch (RuntimeException | MoAccessException e) {
                    throw new IllegalArgumentException("line " + (i + 1) + ": " + e.getMessage() + ": " + line);
                }
            }
        }
    }

    /** Reads an MO, its attributes or a row; mos holds the MOs read so far by LDN. */
    private static void readLine(String line, boolean attributes, Map<String, ManagedObject> mos)
            throws MoAccessException {
        if (line.startsWith("row ")) {
            String[] row = line.split(" ", 4);
            if (row.length < 4) {
                throw new IllegalArgumentException("a row is: row TABLE KEY TEXT");
            }
            if (!attributes) {
                stringDatabase.getTable(row[1]).put(Integer.valueOf(row[2]), row[3]);
            }
            return;
        }
        String[] items = line.split(" \\| ");
        String ldn = items[0].trim();
        if (attributes) {
            ManagedObject mo = mos.get(ldn);
            for (int i = 1; i < items.length; i++) {
                int equals = equalsAt(items[i]);
                mo.setAttribute(items[i].substring(0, equals), value(items[i].substring(equals + 1), mos), null);
            }
            return;
        }
        int rdn = ldn.lastIndexOf(',') + 1;
        ManagedObject parent = rdn == 0 ? null : mos.get(ldn.substring(0, rdn - 1));
        if (rdn > 0 && parent == null) {
            throw new IllegalArgumentException("no parent MO listed before it");
        }
        int equals = equalsAt(ldn.substring(rdn)) + rdn;
        mos.put(ldn, moAccessor.lookupMoFactory(ldn.substring(rdn, equals))
                .createMo(parent, new AttrListImpl(), ldn.substring(equals + 1), null, null));
    }

    private static int equalsAt(String item) {
        int equals = item.indexOf('=');
        if (equals <= 0) {
            throw new IllegalArgumentException("not name=value: " + item);
        }
        return equals;
    }

    private static Object value(String text, Map<String, ManagedObject> mos) {
        if (text.matches("-?\\d+")) {
            return Integer.valueOf(text);
        }
        if (text.equals("true") || text.equals("false")) {
            return Boolean.valueOf(text);
        }
        if (text.startsWith("@")) {
            ManagedObject mo = mos.get(text.substring(1));
            if (mo == null) {
                throw new IllegalArgumentException("a reference to no MO: " + text);
            }
            return mo;
        }
        if (!text.startsWith("{") || !text.endsWith("}")) {
            return text;
        }
        // Members are parted by ", " outside of a nested struct.
        StructImpl struct = new StructImpl();
        String members = text.substring(1, text.length() - 1);
        int depth = 0;
        int start = 0;
        for (int i = 0; i <= members.length(); i++) {
            if (i == members.length() || depth == 0 && members.startsWith(", ", i)) {
                if (i > start) {
                    String member = members.substring(start, i);
                    int equals = equalsAt(member);
                    struct.put(member.substring(0, equals), value(member.substring(equals + 1), mos));
                }
                start = i + 2;
            } else if (members.charAt(i) == '{') {
                depth++;
            } else if (members.charAt(i) == '}') {
                depth--;
            }
        }
        return struct;
    }

    /** The node's model and string database in the model file's format. */
    public static String write() {
        StringBuilder out = new StringBuilder();
        for (ManagedObject mo : moAccessor.all()) {
            out.append(mo.getLocalDistinguishedName());
            for (Map.Entry<String, Object> attribute : mo.getAttributes().entrySet()) {
                out.append(" | ").append(attribute.getKey()).append('=').append(format(attribute.getValue()));
            }
            out.append('\n');
        }
        for (Map.Entry<String, StringTable> table : stringDatabase.entrySet()) {
            for (Map.Entry<Integer, String> row : table.getValue().entrySet()) {
                out.append("row ").append(table.getKey()).append(' ').append(row.getKey()).append(' ')
                        .append(row.getValue()).append('\n');
            }
        }
        return out.toString();
    }

    private static String format(Object value) {
        if (value instanceof ManagedObject) {
            return "@" + ((ManagedObject) value).getLocalDistinguishedName();
        }
        if (!(value instanceof StructImpl)) {
            return String.valueOf(value);
        }
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> member : ((StructImpl) value).entrySet()) {
            out.append(out.length() > 1 ? ", " : "").append(member.getKey()).append('=').append(format(member.getValue()));
        }
        return out.append('}').toString();
    }
}
