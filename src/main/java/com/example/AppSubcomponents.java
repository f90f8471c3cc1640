package com.example;

import dagger.android.AndroidInjector;

/*
 * The subcomponents of DaggerAppComponent, one per activity or service it injects: each is an
 * AndroidInjector (Factory) made by its Builder, which DaggerAppComponent implements for its screen.
 */

interface SplashSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface MainScreenSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface VinSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface FsspSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface GosNumSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface HistorySubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface PhoneSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface TutorialSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface PhoneCheckSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface GibddVinResultSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface VinSearchByGosnumSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface VinSearchByVinSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface ExpertReportSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface WebSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface OsagoBoardingSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface DtpBoardingSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}

interface ReportServiceSubcomponent {
    interface Factory extends AndroidInjector {
        abstract class Builder extends AndroidInjector.Builder {
        }
    }
}
