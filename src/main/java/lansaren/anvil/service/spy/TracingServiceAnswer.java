/*
 * Acts as the Mockito answer behind tracing spies. For one-argument "on" methods, the target gets
 * an argument that is valid only for the duration of the call: a new `MutableInt` starts at 1 and
 * is set to 0 once the target returns. In heavy mode an interface parameter is replaced by a
 * checking mock. Otherwise the bean's own `CharSequence` properties are swapped for checking
 * wrappers in place. All other calls are forwarded unchanged.
 */
package lansaren.anvil.service.spy;

import lansaren.anvil.util.LangUtil;
import lansaren.anvil.util.MutableInt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

class TracingServiceAnswer implements Answer {

    protected final Object target;


    public TracingServiceAnswer(Object target) {
        this.target = target;
    }

    @Override
    public Object answer(InvocationOnMock invocation) {
        Method method = invocation.getMethod();
        String name = method.getName();

        try {
            if (name.startsWith("on") && method.getParameterCount() == 1) {
                Object bean = invocation.getArgument(0);
                Class<?> paramType = method.getParameterTypes()[0];
                // In light mode even interface parameters take the in-place bean route.
                if (paramType.isInterface() && TracingUtil.MODE_HEAVY) {
                    return invokeWithInterface(method, paramType, bean);
                } else {
                    return invokeWithClass(method, bean);
                }
            } else {
                return method.invoke(target, invocation.getArguments());
            }
        } catch (Throwable e) {
            // Every caught throwable that has a cause is replaced by that cause, which unwraps
            // `InvocationTargetException` from the target.
            Throwable cause = e.getCause(); // for InvocationTargetException
            throw LangUtil.rethrowUnchecked(cause == null ? e : cause);
        }
    }

    private Object invokeWithInterface(Method method, Class<?> type, Object bean) throws IllegalAccessException, InvocationTargetException {
        MutableInt valid = new MutableInt(1);
        Object     mock  = TracingUtil.mockInterface(bean, type, valid);
        Object     result = method.invoke(target, mock);
        // The flag is cleared only when `invoke` returns normally; if the target throws, the mocks
        // stay usable.
        valid.set(0);
        return result;
    }

    private Object invokeWithClass(Method method, Object bean) throws Throwable {
        MutableInt valid = new MutableInt(1);
        // The caller's own bean is modified. Its `CharSequence` properties keep the wrappers after
        // the call, so any later reads through the bean throw once `valid` is 0.
        TracingUtil.injectInBean(bean, valid);
        Object     result = method.invoke(target, bean);
        valid.set(0);
        return result;
    }

}
