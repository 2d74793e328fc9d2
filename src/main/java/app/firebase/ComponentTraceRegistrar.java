/*
 * Hooks into Firebase component registration so that building each named component is recorded as
 * a system trace section. processRegistrar returns the registrar's components in their original
 * order. It replaces the factory of each named one with a wrapper that opens a section named after
 * the component, runs the original factory and closes the section.
 */
package app.firebase;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class ComponentTraceRegistrar implements ComponentRegistrarProcessor {

    private static Object wrapInTrace(String tag, Component<?> component, ComponentContainer container) {
        try {
            TraceSections.beginTrace(tag);
            return component.getFactory().create(container);
        } finally {
            // Closing in finally keeps begin and end paired even when the factory throws.
            TraceSections.endTrace();
        }
    }

    // Wraps the factory of every named component so that its creation is traced.
    @Override
    @SuppressWarnings("unchecked")
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> result = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String tag = component.getName();
            Component<?> wrapped = component;
            if (tag != null) {
                wrapped = ((Component<Object>) component).withFactory((container) -> wrapInTrace(tag, component, container));
            }
            result.add(wrapped);
        }
        return result;
    }

}
