package androidx.databinding;

/**
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding build step
 * generates in an app: the mapper DataBindingUtil asks. It merges the mapper of every module with
 * data binding layouts (and, through collectDependencies, the mappers those build on). Without the
 * build step the modules are named here by class name; a module not in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    private static final String[] MODULE_MAPPERS = {
            "com.dalribex.mebikeapp.MebikeappDataBinderMapper",
            "com.belmera.runningman.RunningmanDataBinderMapper",
            "com.dalribex.goodthing.GoodthingDataBinderMapper",
            "com.dalribex.join.JoinDataBinderMapper",
            "com.velnono.common.CommonDataBinderMapper",
    };

    DataBinderMapperImpl() {
        for (String className : MODULE_MAPPERS) {
            Class<?> mapperClass;
            try {
                mapperClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + className, e);
            }
        }
    }
}
