/*
 * Describes one method by name and parameter classes, and collects the result of a lookup: the
 * parameter-name info once it is found, and whether the marker annotation was seen.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// The method whose parameter names ClassFileReader reads, and what it found.
public class MethodTarget {

    // Descriptor of the class-level marker annotation.
    public static String annotationName = "Ljava/lang/Deprecated;";
    // Primitive type name to descriptor letter, e.g. "int" to "I".
    public static Map<String, String> primitiveDescriptors = new HashMap<>();

    static {
        // TypeDescriptor's table, without void.
        for (int sort = 1; sort < TypeDescriptor.PRIMITIVES.length(); sort++) {
            // Starting at 1 skips 'V'. The last pass, sort 8, maps "double" to "D", so
            // PRIMITIVE_NAMES must stay aligned with PRIMITIVES.
            primitiveDescriptors.put(TypeDescriptor.PRIMITIVE_NAMES[sort], TypeDescriptor.PRIMITIVES.substring(sort, sort + 1));
        }
    }

    public String name;
    public Class<?>[] parameterTypes;
    // null until a matching method is found.
    public LocalVarInfo localVarInfo;
    public boolean annotated;

    public MethodTarget(String name, Class<?>... parameterTypes) {
        this.name = name;
        this.parameterTypes = parameterTypes;
    }
}
