/*
 * Supports tracing spies in four parts. It reads `service.tracing.mode` once at class load. It
 * deduces the single most specific `Service` interface of a class. It builds Mockito proxies and
 * `CharSequence` wrappers that all share one `MutableInt` validity flag. And it rewrites bean
 * properties in place through reflective getter and setter handles, which are cached per class in
 * a thread-local map sitting in front of a shared concurrent map.
 */
package lansaren.anvil.service.spy;

import lansaren.anvil.service.Service;
import lansaren.anvil.util.MutableInt;
import lansaren.util.collections.generated.ObjectArrayList;
import lansaren.util.collections.generated.ObjectList;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.mockito.MockSettings;
import org.mockito.Mockito;
import org.mockito.stubbing.Answer;

final class TracingUtil {

    /**
     * Only the value "light", in any case, selects light mode; an absent property or any other
     * value gives heavy mode.
     */
    public static final boolean MODE_LIGHT = "light".equalsIgnoreCase(System.getProperty("service.tracing.mode")); // disable getStackTrace() in mock answer
    public static final boolean MODE_HEAVY = !MODE_LIGHT;

    private static       final ConcurrentHashMap<Class<?>, BeanInfo>     cacheShared = new ConcurrentHashMap<>();
    private static final ThreadLocal<HashMap<Class<?>, BeanInfo>>        cacheExclusive = ThreadLocal.withInitial(HashMap::new);


    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <I extends Service, S extends I> Class<I> deduceInterface(S service) {
        Class<? extends Service>    type       = service.getClass();
        Set<Class<? extends Service>> candidates = new HashSet<>();

        collectTree(type, candidates);
        // For example, if A extends `Service`, B extends A, and a class implements B, the
        // collected set is {B, A, `Service`} and only B remains.
        leaveLeaves(candidates); // keep only the most specific service interfaces

        if (candidates.size() == 0) {
            throw new IllegalArgumentException("Can't deduce service interface. There is no possible candidate in: " + type.getCanonicalName());
        }

        if (candidates.size() > 1) {
            throw new IllegalArgumentException("Can't deduce service interface. There are more than one possible candidates: " + candidates + " in: " + type.getCanonicalName());
        }

        return (Class<I>) candidates.iterator().next();
    }

    /**
     * Superclasses are followed only while they are `Service` types, so interfaces on a
     * non-`Service` superclass are not seen. Every interface found is added and its own
     * super-interfaces are walked recursively.
     */
    private static void collectTree(Class<? extends Service> type, Set<Class<? extends Service>> set) {
        // process superclasses
        Class<?> parent = type.getSuperclass();
        if (parent != null && Service.class.isAssignableFrom(parent)) {
            collectTree((Class<? extends Service>) parent, set);
        }

        // process interfaces
        for (Class<?> candidate : type.getInterfaces()) {
            if (Service.class.isAssignableFrom(candidate)) {
                Class<? extends Service> interfacee = (Class<? extends Service>) candidate;
                set.add(interfacee);
                collectTree(interfacee, set);
            }
        }
    }

    private static void leaveLeaves(Set<Class<? extends Service>> set) {
        for (Class<? extends Service> candidate : new ArrayList<>(set)) {
            // Each candidate removes all its strict supertypes. Two unrelated leaves such as A and
            // C both survive, which makes `deduceInterface` throw.
            set.removeIf(type -> type != candidate && type.isAssignableFrom(candidate));
        }
    }

    /**
     * Walks the bean using its cached property list. Non-null `CharSequence` properties are
     * replaced by wrappers through their setters. `ObjectList` properties keep the list itself,
     * but each element is processed recursively with the same flag. The list value is cast to
     * `ObjectArrayList`, and its elements must be non-null beans.
     */
    public static void injectInBean(Object target, MutableInt valid) throws Throwable {
        BeanInfo info = getOrCreateBeanInfo(target);

        for (BeanProperty property : info.properties) {
            Object value = property.get(target);

            if (value == null) {
                continue;
            }

            // `type()` is the tag chosen in `createBeanInfo`, not the runtime class of the value.
            if (property.type() == CharSequence.class) {
                Object mock = mockCharSequence((CharSequence) value, valid);
                property.set(target, mock);
            } else if (property.type() == ObjectList.class) {
                ObjectArrayList<?> list = (ObjectArrayList<?>) value;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object element = list.get(i);
                    injectInBean(element, valid);
                }
            }
        }
    }

    public static Object mockInterface(Object target, Class<?> type, MutableInt valid) {
        // The stack is taken once, when the proxy is created, which is the point where the getter
        // handed the object out.
        StackTraceElement[] getStack = MODE_HEAVY ? Thread.currentThread().getStackTrace() : null;

        Answer answer = invocation -> {
            // The check runs before every call, so a stale proxy fails before the target is
            // touched.
            if (valid.get() == 0) {
                throw new StaleObjectUsageException(target.getClass(), getStack);
            }

            Method          method = invocation.getMethod();
            String          name = method.getName();
            Object value = method.invoke(target, invocation.getArguments());

            // Only non-null results of "get" methods are wrapped. A `CharSequence` return gets a
            // `TracingCharSequence`. A return of `ObjectList<Leg>` becomes a list mock whose
            // elements are `Leg` proxies. Any other result is returned as it is.
            if (value != null && name.startsWith("get")) {
                Class<?>    returnType = method.getReturnType();

                if (returnType == CharSequence.class) {
                    value = mockCharSequence((CharSequence) value, valid);
                } else if (returnType == ObjectList.class) {
                    // The element type comes from the generic return type, so the getter must
                    // declare a parameterized `ObjectList`.
                    ParameterizedType parameterType = (ParameterizedType) method.getGenericReturnType();
                    Class             elementType   = (Class) parameterType.getActualTypeArguments()[0];

                    value = mockObjectList((ObjectList<?>) value, elementType, valid);
                }
            }

            return value;
        };

        return mock(type, answer);
    }

    public static CharSequence mockCharSequence(CharSequence target, MutableInt valid) {
        return new TracingCharSequence(target, valid);
    }

    public static ObjectList mockObjectList(ObjectList<?> target, Class elementType, MutableInt valid) {
        // Elements are proxied with `mockInterface`, which mocks by type, so the element type has
        // to be an interface.
        assert elementType.isInterface();
        StackTraceElement[] getStack = MODE_HEAVY ? Thread.currentThread().getStackTrace() : null;

        Answer answer = invocation -> {
            if (valid.get() == 0) {
                throw new StaleObjectUsageException(target.getClass(), getStack);
            }

            Method          method = invocation.getMethod();
            String            name = method.getName();
            Object[]   arguments = invocation.getArguments();
            Object value = method.invoke(target, arguments);

            // Every "get" method on the list, such as `get(i)`, returns its element through a
            // proxy that shares the same flag.
            if (name.startsWith("get")) {
                value = mockInterface(value, elementType, valid);
            }

            return value;
        };

        return mock(ObjectList.class, answer);
    }

    @SuppressWarnings({"SameParameterValue", "unchecked"})
    private static <T> T mock(Class<T> type, Answer answer) {
        MockSettings settings = Mockito.withSettings().defaultAnswer(answer).stubOnly();
        return Mockito.mock(type, settings);
    }

    /**
     * Lookup goes to the thread's own map first, then to the shared map, and only then builds a
     * new entry. If two threads build the same class at once, `putIfAbsent` keeps the first entry
     * and both threads use it.
     */
    private static BeanInfo getOrCreateBeanInfo(Object bean) throws Throwable {
        Class<?>    type = bean.getClass();
        HashMap<Class<?>, BeanInfo>     cache = cacheExclusive.get();
        BeanInfo       info = cache.get(type);

        // local cache
        if (info == null) {
            info = cacheShared.get(type);

            // global cache
            if (info == null) {
                info = createBeanInfo(type);

                BeanInfo        existing = cacheShared.putIfAbsent(type, info);
                if (existing != null) {
                    info = existing;
                }
            }

            cache.put(type, info);
        }

        return info;
    }

    /**
     * Scans public getters that take no arguments and whose names start with "get". A
     * `CharSequence` getter requires a matching `set` method taking a `CharSequence`, otherwise
     * `NoSuchMethodException` propagates. A getter returning any `ObjectList` subtype is recorded
     * without a setter.
     */
    private static BeanInfo createBeanInfo(Class<?> type) throws Throwable {
        ArrayList<BeanProperty> properties = new ArrayList<>();

        for (Method method : type.getMethods()) {
            // Bridge methods are skipped so that a covariant override is not recorded twice.
            if (method.getParameterCount() != 0 || method.isBridge() || !method.getName().startsWith("get")) {
                continue;
            }

            Class<?>    returnType = method.getReturnType();

            if (returnType == CharSequence.class) {
                // For example, `getSymbol` pairs with `setSymbol(CharSequence)`.
                Method          setter = type.getMethod("set" + method.getName().substring(3), CharSequence.class);
                BeanProperty property = new BeanProperty(CharSequence.class, method, setter);
                properties.add(property);
            } else if (ObjectList.class.isAssignableFrom(returnType)) { // we update inner beans but we do not touch containers (e.g. Element in ObjectArrayList)
                BeanProperty property = new BeanProperty(ObjectList.class, method, null);
                properties.add(property);
            }
        }

        return new BeanInfo(properties.toArray(new BeanProperty[0]));
    }

    /**
     * Holds the immutable property list for one bean class, shared through both caches.
     */
    private static final class BeanInfo {

        private final BeanProperty[] properties;

        public BeanInfo(BeanProperty[] properties) {
            this.properties = properties;
        }

    }

    /**
     * Holds a property's tag type and its getter and setter method handles. The setter is `null`
     * for `ObjectList` properties, so `set` is only called for `CharSequence` ones.
     */
    private static final class BeanProperty {

        private final Class<?>      type;
        private final MethodHandle getter;
        private final MethodHandle setter;

        public BeanProperty(Class<?> type, Method getter, Method setter) throws Throwable {
            // The handles are made once per class, so later reads and writes skip reflective
            // `Method` lookup.
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            this.type = type;
            this.getter = lookup.unreflect(getter);
            this.setter = setter == null ? null : lookup.unreflect(setter);
        }

        public Object get(Object bean) throws Throwable {
            return getter.invoke(bean);
        }

        public void set(Object bean, Object object) throws Throwable {
            setter.invoke(bean, object);
        }

        public Class<?> type() {
            return type;
        }

    }

}
