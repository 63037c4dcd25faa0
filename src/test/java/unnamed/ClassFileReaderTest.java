/*
 * Reads the class files of the test's own nested types with ClassFileReader and checks what
 * readLocalNames puts into a MethodTarget. That is the parameter names from the local variable
 * table, the slot they start at, and whether the class carries @Deprecated. Sample supplies wide,
 * static and overloaded parameters, while Marked and Unmarked supply annotations the reader has to
 * step over. The last test splices an extra constant into a class file to check that the constant
 * pool is walked with the right entry size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ClassFileReaderTest {

    /**
     * An array member and an annotation-valued member force the reader to skip array and
     * nested-annotation element values.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Tag {
        String[] value();

        Deprecated nested() default @Deprecated;
    }

    public static class Sample {
        /**
         * long and double each take two local slots, so names after them are only found if slots
         * are counted by type.
         */
        public void record(String text, int[] values, long count, double ratio) {
        }

        public static int sum(int first, int second) {
            return first + second;
        }

        public void pick(String name) {
        }

        public void pick(int number) {
        }
    }

    @Tag(value = {"a", "b"}, nested = @Deprecated)
    @Deprecated
    public static class Marked {
    }

    @Tag(value = "a", nested = @Deprecated)
    public static class Unmarked {
    }

    public MethodTarget read(Class<?> type, MethodTarget target) throws IOException {
        // The class is loaded as a resource from its binary name, so
        // unnamed.ClassFileReaderTest$Sample becomes /unnamed/ClassFileReaderTest$Sample.class.
        new ClassFileReader(type.getResourceAsStream("/" + type.getName().replace('.', '/') + ".class"), true).readLocalNames(target);
        return target;
    }

    public MethodTarget read(Class<?> type, String name, Class<?>... parameterTypes) throws IOException {
        return read(type, new MethodTarget(name, parameterTypes));
    }

    @Test
    public void readsInstanceMethodParameterNames() throws IOException {
        MethodTarget target = read(Sample.class, "record", String.class, int[].class, long.class, double.class);

        // Each name is preceded by a comma. Slot 0 holds this, so the first parameter sits at slot
        // 1.
        assertEquals(",text,values,count,ratio", target.localVarInfo.names.toString());
        assertTrue(target.localVarInfo.hasRealNames);
        assertEquals(1, target.localVarInfo.firstSlot);
    }

    @Test
    public void staticMethodNamesStartAtSlotZero() throws IOException {
        MethodTarget target = read(Sample.class, "sum", int.class, int.class);

        // Static methods have no this, so their parameters start at slot 0.
        assertEquals(0, target.localVarInfo.firstSlot);
        assertEquals(",first,second", target.localVarInfo.names.toString());
    }

    @Test
    public void overloadWithMatchingTypesIsRead() throws IOException {
        // Both overloads share a name, and the parameter types decide whose names are read.
        assertEquals(",number", read(Sample.class, "pick", int.class).localVarInfo.names.toString());
        assertEquals(",name", read(Sample.class, "pick", String.class).localVarInfo.names.toString());
    }

    @Test
    public void markerAsSecondAnnotationIsFound() throws IOException {
        assertTrue(read(Marked.class, "<init>").annotated);
        assertFalse(read(Unmarked.class, "<init>").annotated);
    }

    @Test
    public void dynamicConstantTakesFourBodyBytes() throws IOException {
        ClassFileReader plain = new ClassFileReader(Sample.class.getResourceAsStream("/unnamed/ClassFileReaderTest$Sample.class"), false);
        // The same class with a CONSTANT_Dynamic entry added at the end of its constant pool.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(plain.bytes, 0, plain.bodyOffset);
        // One tag byte and four body bytes, placed where the constant pool ends.
        out.write(new byte[] {17, 0, 1, 0, 1});
        out.write(plain.bytes, plain.bodyOffset, plain.bytes.length - plain.bodyOffset);
        byte[] bytes = out.toByteArray();
        // constant_pool_count is the big-endian u2 at offset 8, after the magic number and the two
        // version fields, and it must grow by one for the added entry.
        int count = plain.readUnsignedShort(8) + 1;
        bytes[8] = (byte) (count >> 8);
        bytes[9] = (byte) count;

        MethodTarget target = new MethodTarget("sum", int.class, int.class);
        new ClassFileReader(new ByteArrayInputStream(bytes), false).readLocalNames(target);
        // If the reader skipped the wrong number of bytes for the new entry, everything after the
        // constant pool would be misread and sum's names would not come out.
        assertEquals(",first,second", target.localVarInfo.names.toString());
    }
}
