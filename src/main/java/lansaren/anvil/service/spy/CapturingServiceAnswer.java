/*
 * Acts as a Mockito default answer that forwards every call to the real target by reflection.
 * Before forwarding, it records the argument of each one-argument method whose name starts with
 * "on". Captures are kept in call order, and `getCaptures` hands out the live list itself.
 */
package lansaren.anvil.service.spy;

import lansaren.anvil.service.Service;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

public class CapturingServiceAnswer<T extends Service> implements Answer<Object> {

    protected final List<Object>        objects = new ArrayList<>();
    protected final T                   target;


    public CapturingServiceAnswer(T service) {
        this.target = service;
    }

    @Override
    public Object answer(InvocationOnMock invocation) throws Throwable {
        Method method = invocation.getMethod();
        String name = method.getName();

        if (name.startsWith("on") && method.getParameterCount() == 1) {
            Object bean = invocation.getArgument(0);
            objects.add(bean);
        }

        // The original arguments are passed through. Anything the target throws comes back wrapped
        // by `Method.invoke`, because this answer does not unwrap it.
        return method.invoke(target, invocation.getArguments());
   }

    public List<Object> getCaptures() {
        return objects;
    }

}
