/*
 * Parses one JVM field descriptor in place into a sort code plus an offset and length within the
 * shared buffer. toClassName turns that span into a Java-style type name, recursing once for an
 * array's element type.
 */
package unnamed;

/**
 * One field descriptor in a char buffer. sort is 0..8 for V Z C B S I F J D, 9 for an array and 10
 * for an object type. length is 1 for a primitive, the whole descriptor for an array, and the
 * internal name without 'L' and ';' for an object type.
 */
public class TypeDescriptor {

    public static final String PRIMITIVES = "VZCBSIFJD";
    public static final String[] PRIMITIVE_NAMES = {"void", "boolean", "char", "byte", "short", "int", "float", "long", "double"};

    public char[] buf;
    public int off;
    public int sort;
    public int length;

    public static TypeDescriptor parse(char[] buf, int off) {
        TypeDescriptor type = new TypeDescriptor();
        type.buf = buf;
        type.off = off;
        int end = off;
        // Preconditions: buf[off] is one of the PRIMITIVES letters, '[' or 'L', and an object type
        // has its ';' inside the buffer. A letter outside the table gives sort -1.
        while (buf[end] == '[') {
            end++;
        }
        if (buf[end] == 'L') {
            while (buf[end] != ';') {
                end++;
            }
        }
        if (buf[off] == '[') {
            type.sort = 9;
            // For "[[Ljava/lang/String;" end stops at the ';' at index 19, so length is 20, the
            // whole text. For "[[I" end stays at 2 and length is 3.
            type.length = end - off + 1;
        } else if (buf[off] == 'L') {
            type.sort = 10;
            type.off = off + 1;
            // For "Ljava/lang/String;" off moves past 'L' to 1, and length is 17 - 0 - 1 = 16,
            // which is just java/lang/String.
            type.length = end - off - 1;
        } else {
            type.sort = PRIMITIVES.indexOf(buf[off]);
            type.length = 1;
        }
        return type;
    }

    // "int", "java.lang.String", "int[][]", "java.lang.String[]".
    public String toClassName() {
        if (sort == 10) {
            return new String(buf, off, length).replace('/', '.');
        }
        if (sort == 9) {
            int dims = 0;
            while (buf[off + dims] == '[') {
                dims++;
            }
            StringBuilder name = new StringBuilder(parse(buf, off + dims).toClassName());
            for (int i = 0; i < dims; i++) {
                name.append("[]");
            }
            return name.toString();
        }
        return PRIMITIVE_NAMES[sort];
    }
}
