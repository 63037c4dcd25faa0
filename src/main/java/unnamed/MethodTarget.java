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
        primitiveDescriptors.put("boolean", "Z");
        primitiveDescriptors.put("byte", "B");
        primitiveDescriptors.put("char", "C");
        primitiveDescriptors.put("short", "S");
        primitiveDescriptors.put("int", "I");
        primitiveDescriptors.put("long", "J");
        primitiveDescriptors.put("float", "F");
        primitiveDescriptors.put("double", "D");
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
