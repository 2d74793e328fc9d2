/*
 * Defines twelve static extension descriptors that attach extra data to Kotlin metadata protobuf
 * messages, and registerExtensions adds each one to a registry. All twelve are built in static
 * initializers, so they exist before registerExtensions can run. Ten are lists of
 * ProtoBuf$Annotation built with h_2.j. argumentValue holds a single
 * ProtoBuf$Annotation.Argument.Value built with h_2.k, and flagsExtension holds an Integer. A
 * descriptor that is not passed to registerExtensions is never added to the registry.
 */
package app.metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.d_2;
import kotlin.reflect.jvm.internal.impl.metadata.e_2;
import kotlin.reflect.jvm.internal.impl.metadata.f_2;
import kotlin.reflect.jvm.internal.impl.metadata.l_2;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;

/**
 * Provides extensions to read and write additional information about annotations.
 */
public final class AnnotationExtensions {
    
    /**
     * An Integer descriptor built with h_2.k on the container from f_2.G(), with the number 151
     * and field type INT32.
     */
    public static final h_2.f_2<f_2, Integer> flagsExtension;
    
    static {
        flagsExtension = h_2.k(
                f_2.G(),
                0,
                null,
                null,
                151,
                WireFormat.FieldType.INT32,
                Integer.class);
    }

	/**
	 * Each descriptor below pairs a container's default instance with a value type. The annotation
	 * lists all use the number 150, except the property getter list (152) and the property setter
	 * list (153).
	 */
	public static final h_2.f_2<ProtoBuf$Class, List<ProtoBuf$Annotation>> classAnnotation;
	public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.b_2, List<ProtoBuf$Annotation>> constructorAnnotation;
	public static final h_2.f_2<e_2, List<ProtoBuf$Annotation>> enumEntryAnnotation;
	/**
	 * The property, getter and setter lists and argumentValue all sit on the same container from
	 * h_2.M(). They use the distinct numbers 150, 152, 153 and 151.
	 */
	public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.h_2, List<ProtoBuf$Annotation>> propertyAnnotation;
	public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.h_2, List<ProtoBuf$Annotation>> propertyGetterAnnotation;
	public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.h_2, List<ProtoBuf$Annotation>> propertySetterAnnotation;
	/**
	 * Holds a single Value, not a list, on the same container as the property descriptors.
	 */
	public static final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.h_2, ProtoBuf$Annotation.Argument.Value> argumentValue;
	public static final h_2.f_2<d_2, List<ProtoBuf$Annotation>> functionAnnotation;
	public static final h_2.f_2<l_2, List<ProtoBuf$Annotation>> typeAliasAnnotation;
	public static final h_2.f_2<ProtoBuf$Type, List<ProtoBuf$Annotation>> typeAnnotation;
	public static final h_2.f_2<ProtoBuf$TypeParameter, List<ProtoBuf$Annotation>> typeParameterAnnotation;


	static {
		// Each h_2.j call passes, in order: the container's default instance,
		// ProtoBuf$Annotation.v() as the element default, a null, the number, FieldType.MESSAGE,
		// false, and the element class. A new list descriptor follows the same pattern.
		classAnnotation = h_2.j(
			 ProtoBuf$Class.g0(),
			 ProtoBuf$Annotation.v(),
			 null,
			 150,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
		constructorAnnotation = h_2.j(
			 kotlin.reflect.jvm.internal.impl.metadata.b_2.D(),
			 ProtoBuf$Annotation.v(),
			 null,
			 150,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
		enumEntryAnnotation = h_2.j(
			 e_2.O(),
			 ProtoBuf$Annotation.v(),
			 null,
			 150,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
		propertyAnnotation = h_2.j(
			 kotlin.reflect.jvm.internal.impl.metadata.h_2.M(),
			 ProtoBuf$Annotation.v(),
			 null,
			 150,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
		propertyGetterAnnotation = h_2.j(
			 kotlin.reflect.jvm.internal.impl.metadata.h_2.M(),
			 ProtoBuf$Annotation.v(),
			 null,
			 152,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
		propertySetterAnnotation = h_2.j(
			 kotlin.reflect.jvm.internal.impl.metadata.h_2.M(),
			 ProtoBuf$Annotation.v(),
			 null,
			 153,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
		// Unlike the list descriptors, this h_2.k call passes the Value default instance twice,
		// with the null in fourth position. The result is typed as one Value rather than a List.
		argumentValue = h_2.k(
			 kotlin.reflect.jvm.internal.impl.metadata.h_2.M(),
			 ProtoBuf$Annotation.Argument.Value.H(),
			 ProtoBuf$Annotation.Argument.Value.H(),
			 null,
			 151,
			 WireFormat.FieldType.MESSAGE,
			 ProtoBuf$Annotation.Argument.Value.class);
		functionAnnotation = h_2.j(
			 d_2.z(),
			 ProtoBuf$Annotation.v(),
			 null,
			 150,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
		typeAliasAnnotation = h_2.j(
			 l_2.E(),
			 ProtoBuf$Annotation.v(),
			 null,
			 150,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
		typeAnnotation = h_2.j(
			 ProtoBuf$Type.T(),
			 ProtoBuf$Annotation.v(),
			 null,
			 150,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
		typeParameterAnnotation = h_2.j(
			 ProtoBuf$TypeParameter.G(),
			 ProtoBuf$Annotation.v(),
			 null,
			 150,
			 WireFormat.FieldType.MESSAGE,
			 false,
			 ProtoBuf$Annotation.class);
	}


	/**
	 * Adds all twelve descriptors to the given registry through registry.a. A new descriptor needs
	 * a line here too, or it is never added.
	 */
	public static void registerExtensions(kotlin.reflect.jvm.internal.impl.protobuf.f_2 registry) {
        registry.a(flagsExtension);
		registry.a(classAnnotation);
		registry.a(constructorAnnotation);
		registry.a(enumEntryAnnotation);
		registry.a(propertyAnnotation);
		registry.a(propertyGetterAnnotation);
		registry.a(propertySetterAnnotation);
		registry.a(argumentValue);
		registry.a(functionAnnotation);
		registry.a(typeAliasAnnotation);
		registry.a(typeAnnotation);
		registry.a(typeParameterAnnotation);
	}
}
