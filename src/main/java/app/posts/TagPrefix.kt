package app.posts

/** The favorites grid is a post grid like the browse screens' (the code names it both ways). */
typealias TagPrefix = app.eldeno.tasks.ViewModelHolder
