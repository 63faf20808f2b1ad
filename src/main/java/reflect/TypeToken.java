/*
 * Captures a generic type, either from the type argument of an anonymous subclass or from a given
 * Type. It canonicalizes the type with Gson's $Gson$Types and keeps its raw class and hash code.
 * Tokens are equal when their canonical types are equal.
 */
package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final Class rawType;
    public final Type type;
    public final int hash;

    /**
     * Needs a subclass that fills in T, as in new TypeToken<List<String>>() {}, which gives type
     * List<String> and raw type List; a plain TypeToken instance or a subclass without a type
     * argument has a Class superclass and throws.
     */
    public TypeToken(){
       Type superclass = getClass().getGenericSuperclass();

        if(superclass instanceof Class<?>){
            throw new RuntimeException("Missing type parameter.");
        } else {
            ParameterizedType paramType = (ParameterizedType) superclass;
            Type innerType = paramType.getActualTypeArguments()[0];

            this.type = $Gson$Types.canonicalize(innerType);
            this.rawType = $Gson$Types.getRawType(this.type);
            this.hash = this.type.hashCode();
        }
    }

    public TypeToken(Type type){
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o){
        if(o instanceof TypeToken &&
                $Gson$Types.equals( this.type, ((TypeToken<?>)o).type)){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
