package remote

/** The servers' repository, under the name the view model factories import. */
typealias DatabaseRepository = repository.DatabaseRepository
