/*
 * Acts as a Mockito default answer that forwards calls to a target. For one-argument "on" methods
 * it passes a fresh copy of the argument instead of the caller's object. The copy's class is
 * derived from the declared parameter type: `com.x.Trade` becomes `com.x.MutableTrade`, built
 * through its constructor that takes a `Trade`.
 */
package lansaren.anvil.service.spy;

import lansaren.anvil.service.Service;
import lansaren.anvil.util.LangUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

class CopyingServiceAnswer<T extends Service> implements Answer {
    
    protected final T       target;


    public CopyingServiceAnswer(T service) {
        this.target = service;
    }

    @Override
    public Object answer(InvocationOnMock invocation) throws Throwable {
        Method method = invocation.getMethod();
        String name = method.getName();

        Object result;
        if (name.startsWith("on") && method.getParameterCount() == 1) {
            Object bean = invocation.getArgument(0);
            // The declared parameter type, not the runtime class of the argument, decides which
            // `Mutable` class is built.
            Class<?> beanClazz = method.getParameterTypes()[0];
            bean = copy(beanClazz, bean);
            result = method.invoke(target, bean);
        } else {
            result = method.invoke(target, invocation.getArguments());
        }

        return result;
    }

    private static Object copy(Class<?> beanClazz, Object bean) {
        try {
            // `getSimpleName` drops any enclosing class, so a nested parameter type maps to a
            // top-level `Mutable` class in the same package.
            String mutableBeanClassName = beanClazz.getPackage().getName() + ".Mutable" + beanClazz.getSimpleName();

            Class<?>    mutableBeanClazz = Class.forName(mutableBeanClassName);
            Constructor constructor = mutableBeanClazz.getConstructor(beanClazz);

            return constructor.newInstance(bean);

        } catch (Exception e) {
            // A failing constructor arrives as an `InvocationTargetException`, and its cause is
            // rethrown. A missing class or constructor has no cause and is rethrown as it is.
            Throwable cause = e.getCause(); // for InvocationTargetException
            throw LangUtil.rethrowUnchecked(cause == null ? e : cause);
        }
    }

}
