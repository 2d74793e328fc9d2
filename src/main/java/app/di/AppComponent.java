/*
 * Declares the application-wide singleton component built from four modules, including the Android
 * support injection module. The App instance has to be handed to the builder through application()
 * before build() creates the graph.
 */
package app.di;

import com.caldarel.android.App;
import com.caldarel.android.core.di.modules.AndroidInjectorsModule;
import com.caldarel.android.core.di.modules.AppModule;
import com.caldarel.android.core.di.modules.PlaceholderModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Component(modules = {
        AppModule.class,
        AndroidSupportInjectionModule.class,
        AndroidInjectorsModule.class,
        PlaceholderModule.class
})
@Singleton
public interface AppComponent extends AppComponent2 {

    // Kotlin compiles before Dagger writes DaggerAppComponent, so App reaches the builder here.
    static Builder builder() {
        return DaggerAppComponent.builder();
    }

    @Component.Builder
    interface Builder {

        AppComponent build();

        /**
         * Binds the given App directly into the graph so modules and injected types can depend on
         * it.
         */
        @BindsInstance
        Builder application(App application);
    }
}
